// Stand-in for Forge 1.10.2.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler
{
	private final IInventory inv;

	public InvWrapper(IInventory inv) { this.inv = inv; }

	@Override
	public int getSlots() { return inv.func_70302_i_(); }

	@Override
	public ItemStack getStackInSlot(int slot) { return inv.func_70301_a(slot); }

	/** Returns what did not fit. */
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if (stack == null) return null;
		ItemStack existing = inv.func_70301_a(slot);
		if (existing != null && !existing.func_179549_c(stack)) return stack;
		if (existing == null && !inv.func_94041_b(slot, stack)) return stack;
		int have = existing == null ? 0 : existing.field_77994_a;
		int moved = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), inv.func_70297_j_()) - have);
		if (moved <= 0) return stack;

		if (!simulate)
		{
			ItemStack placed = stack.func_77946_l();
			placed.field_77994_a = have + moved;
			inv.func_70299_a(slot, placed);
		}

		if (moved == stack.field_77994_a) return null;
		ItemStack rest = stack.func_77946_l();
		rest.field_77994_a -= moved;
		return rest;
	}
}
