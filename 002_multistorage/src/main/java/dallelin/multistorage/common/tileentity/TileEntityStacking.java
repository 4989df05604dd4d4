package dallelin.multistorage.common.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multistorage.common.enderlink.ChestHelper;
import dallelin.multistorage.common.inventory.InventoryStackingChestBase;
import dallelin.multistorage.common.inventory.InventoryStackingChestMulti;

/**
 * A stacking chest of 27 slots; chests stacked on each other open as one.
 */
public class TileEntityStacking extends TileEntityBase
{
	protected final IInventory inventory = new InventoryBasic("inv.stacking.chest", false, 27)
	{
		/** Usable while the tile is at its position and the player within 64.0 of its centre. */
		@Override
		public boolean func_70300_a(EntityPlayer player)
		{
			// The check fails once this tile no longer sits at its position; 64.0 is 8 blocks
			// squared from the centre.
			return field_145850_b.func_175625_s(field_174879_c) == TileEntityStacking.this && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
		}
	};

	@Override
	public void buildNBT(NBTTagCompound nbtTag)
	{
		nbtTag.func_74782_a("Items", ChestHelper.writeInventory(inventory));
	}

	@Override
	public void processNBT(NBTTagCompound nbtTag)
	{
		// The saved items replace the whole inventory, since readInventory clears it first.
		ChestHelper.readInventory(inventory, nbtTag.func_150295_c("Items", 10));
	}

	/**
	 * Joins the chests top, middle, bottom; parts that are not stacking chests count as missing, and a
	 * lone chest opens on its own.
	 */
	public static IInventory getMultiBlockInventory(TileEntity top, TileEntity middle, TileEntity bottom)
	{
		// With only one neighbour the multi inventory is used with a null part, for example a null
		// top over middle and bottom.
		if (inventoryOf(top) == null && inventoryOf(bottom) == null) return new InventoryStackingChestBase(inventoryOf(middle));
		return new InventoryStackingChestMulti(inventoryOf(top), inventoryOf(middle), inventoryOf(bottom));
	}

	private static IInventory inventoryOf(TileEntity tile)
	{
		// Null for any other tile and for null.
		return tile instanceof TileEntityStacking ? ((TileEntityStacking) tile).inventory : null;
	}
}
