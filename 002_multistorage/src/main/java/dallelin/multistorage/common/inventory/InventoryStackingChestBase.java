/*
 * Wraps one inventory and forwards slot, open, close, dirty-mark and clear calls to it. With a
 * null storage it acts as an empty inventory: size 0, null stacks, not usable by players, and the
 * forwarding calls do nothing. The stack limit is fixed at 64, there are no fields, and the name
 * is a translation key.
 */
package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryStackingChestBase implements IInventory
{
	private IInventory storage;

	public InventoryStackingChestBase(IInventory storage)
	{
		this.storage = storage;
	}

	private boolean isValid()
	{
		return this.storage != null;
	}

	@Override
	public int func_70302_i_() { return isValid() ? this.storage.func_70302_i_() : 0; }

	@Override
	public ItemStack func_70301_a(int slotId) { return isValid() ? this.storage.func_70301_a(slotId) : null; }

	@Override
	public ItemStack func_70298_a(int slotId, int amount) { return isValid() ? this.storage.func_70298_a(slotId, amount) : null; }

	@Override
	public ItemStack func_70304_b(int slotId) { return isValid() ? this.storage.func_70304_b(slotId) : null; }

	@Override
	public void func_70299_a(int slotId, ItemStack stack) { if (isValid()) this.storage.func_70299_a(slotId, stack); }

	@Override
	public int func_70297_j_() { return 64; }

	@Override
	public void func_70296_d() { if (isValid()) this.storage.func_70296_d(); }

	@Override
	public boolean func_70300_a(EntityPlayer player) { return isValid() ? this.storage.func_70300_a(player) : false; }

	@Override
	public void func_174889_b(EntityPlayer player) { if (isValid()) this.storage.func_174889_b(player); }

	@Override
	public void func_174886_c(EntityPlayer player) { if (isValid()) this.storage.func_174886_c(player); }

	/**
	 * Accepts any stack into any slot as long as storage exists; neither the index nor the stack
	 * is checked.
	 */
	@Override
	public boolean func_94041_b(int slotId, ItemStack stack) { return isValid(); }

	/**
	 * There are no fields: reads give 0, writes are ignored, and the count is 0.
	 */
	@Override
	public int func_174887_a_(int id) { return 0; }

	@Override
	public void func_174885_b(int id, int value) { }

	@Override
	public int func_174890_g() { return 0; }

	@Override
	public void func_174888_l() { if (isValid()) this.storage.func_174888_l(); }

	@Override
	public String func_70005_c_() { return "inv.stacking.chest"; }

	@Override
	public boolean func_145818_k_() { return false; }

	/**
	 * Because func_145818_k_ always returns false, this yields a translation component for
	 * "inv.stacking.chest".
	 */
	@Override
	public ITextComponent func_145748_c_() { return func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_()); }
}
