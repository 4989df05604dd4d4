package dallelin.multistorage.common.tileentity;

import net.minecraft.inventory.IInventory;

/**
 * A 27-slot chest that stacks dropped in its screen's return slot are pushed into.
 */
public class TileEntityJunkbox extends TileEntityStacking
{
	public IInventory getChest() { return this.inventory; }

	/**
	 * Always 27, the size of the stacking inventory.
	 */
	public int getChestSize() { return this.inventory.func_70302_i_(); }
}
