// Stand-in for Forge 1.10.2.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler
{
	ItemStack getStackInSlot(int slot);
}
