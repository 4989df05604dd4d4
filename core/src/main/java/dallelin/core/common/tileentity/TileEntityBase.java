/*
 * Splits a tile's NBT into a part synced to clients and a part saved only with the world. Saving
 * writes the superclass data first, then buildNBT and the save-only part, and loading reads them
 * back in that same order. The update tag sent to clients adds only buildNBT to the superclass
 * tag, and handleUpdateTag reads it with processNBT alone, without calling the superclass.
 */
package dallelin.core.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * buildNBT/processNBT carry what clients see; the _SaveOnly hooks add what is only saved with the
 * world.
 */
public abstract class TileEntityBase extends TileEntity
{
	public abstract void buildNBT(NBTTagCompound nbtTag);
	public abstract void processNBT(NBTTagCompound nbtTag);
	public void buildNBT_SaveOnly(NBTTagCompound nbtTag) {}
	public void processNBT_SaveOnly(NBTTagCompound nbtTag) {}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbtTag)
	{
		super.func_189515_b(nbtTag);
		buildNBT(nbtTag);
		buildNBT_SaveOnly(nbtTag);
		return nbtTag;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbtTag)
	{
		super.func_145839_a(nbtTag);
		processNBT(nbtTag);
		processNBT_SaveOnly(nbtTag);
	}

	@Override
	public NBTTagCompound func_189517_E_()
	{
		NBTTagCompound nbtTag = super.func_189517_E_();
		buildNBT(nbtTag);
		return nbtTag;
	}

	@Override
	public void handleUpdateTag(NBTTagCompound nbtTag)
	{
		processNBT(nbtTag);
	}
}
