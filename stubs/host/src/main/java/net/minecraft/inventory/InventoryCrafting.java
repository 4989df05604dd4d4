// Stand-in for Minecraft 1.10.2.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic
{
	private final Container container;

	public InventoryCrafting(Container container, int width, int height)
	{
		super("container.crafting", false, width * height);
		this.container = container;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = super.func_70298_a(index, count);
		if (stack != null) container.func_75130_a(this);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		super.func_70299_a(index, stack);
		container.func_75130_a(this);
	}
}
