// Stand-in for Minecraft 1.10.2.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener
{
	void func_71111_a(Container container, int slot, ItemStack stack);
	void func_71112_a(Container container, int id, int value);
}
