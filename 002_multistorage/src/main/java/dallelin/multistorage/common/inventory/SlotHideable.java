package dallelin.multistorage.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;

/**
 * A storage slot that the screen places and may hide.
 */
public class SlotHideable extends Slot
{
	public SlotHideable(World world, IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}
}
