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
	public ItemStack getStackInSlot(int slot) { return inv.func_70301_a(slot); }
}
