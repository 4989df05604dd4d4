/*
 * Stores the position of the block to imitate. The position is saved in NBT as three ints and read
 * back only when clonedX is present. The getters look up the current state at that position in the
 * tile's world.
 */
package dallelin.multistorage.common.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.tileentity.TileEntityBase;

/**
 * Shows itself as the block at the cloned position.
 */
public class TileEntityChameleon extends TileEntityBase
{
	private BlockPos clonedPos;

	@Override
	public void buildNBT(NBTTagCompound nbtTag)
	{
		// With no position nothing is written, so processNBT later restores null.
		if (this.clonedPos == null) return;
		nbtTag.func_74768_a("clonedX", this.clonedPos.func_177958_n());
		nbtTag.func_74768_a("clonedY", this.clonedPos.func_177956_o());
		nbtTag.func_74768_a("clonedZ", this.clonedPos.func_177952_p());
	}

	@Override
	public void processNBT(NBTTagCompound nbtTag)
	{
		this.clonedPos = nbtTag.func_74764_b("clonedX") ? new BlockPos(nbtTag.func_74762_e("clonedX"), nbtTag.func_74762_e("clonedY"), nbtTag.func_74762_e("clonedZ")) : null;
	}

	public void setClonedPos(BlockPos pos) { this.clonedPos = pos; }

	public BlockPos getClonedPos() { return this.clonedPos; }

	/**
	 * Returns null when no position is set; otherwise it reads the state live, so it follows any
	 * later change at the cloned position.
	 */
	public IBlockState getClonedState() { return this.clonedPos == null ? null : this.func_145831_w().func_180495_p(this.clonedPos); }

	public Block getClonedBlock() { return this.clonedPos == null ? null : this.getClonedState().func_177230_c(); }
}
