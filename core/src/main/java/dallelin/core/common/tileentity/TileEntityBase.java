package dallelin.core.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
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

	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		NBTTagCompound nbtTag = new NBTTagCompound();
		buildNBT(nbtTag);
		return new SPacketUpdateTileEntity(func_174877_v(), 0, nbtTag);
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet)
	{
		processNBT(packet.func_148857_g());
	}
}
