// Stand-in for Waila's API.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public interface IWailaDataAccessor
{
	World getWorld();
	EntityPlayer getPlayer();
	Block getBlock();
	IBlockState getBlockState();
	TileEntity getTileEntity();
	RayTraceResult getMOP();
	BlockPos getPosition();
	NBTTagCompound getNBTData();
}
