/*
 * Holds a single-slot inventory, saving it under "Items" through ChestHelper.writeInventory and
 * restoring it through readInventory from the list stored there. getInventory returns the same
 * instance each time, so callers work directly on the tile's slot.
 */
package dallelin.multistorage.common.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.nbt.NBTTagCompound;

import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multistorage.common.enderlink.ChestHelper;

/**
 * The vault corer holds one stack.
 */
public class TileEntityVaultCorer extends TileEntityBase
{
	private final IInventory inventory = new InventoryBasic("inv.vault.corer", false, 1);

	@Override
	public void buildNBT(NBTTagCompound nbtTag)
	{
		nbtTag.func_74782_a("Items", ChestHelper.writeInventory(this.inventory));
	}

	@Override
	public void processNBT(NBTTagCompound nbtTag)
	{
		ChestHelper.readInventory(this.inventory, nbtTag.func_150295_c("Items", 10));
	}

	public IInventory getInventory() { return this.inventory; }
}
