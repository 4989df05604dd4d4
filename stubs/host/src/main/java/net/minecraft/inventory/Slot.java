// Stand-in for Minecraft 1.10.2.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot
{
	public final IInventory field_75224_c;
	private final int slotIndex;

	/**
	 * The screen position is ignored here; Minecraft stores it in the slot.
	 */
	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.field_75224_c = inventory;
		this.slotIndex = index;
	}

	public ItemStack func_75211_c() { return field_75224_c.func_70301_a(slotIndex); }
	public boolean func_75216_d() { return func_75211_c() != null; }
	public boolean func_75214_a(ItemStack stack) { return true; }
	public void func_75218_e() { field_75224_c.func_70296_d(); }

	public void func_75215_d(ItemStack stack)
	{
		field_75224_c.func_70299_a(slotIndex, stack);
		func_75218_e();
	}
}
