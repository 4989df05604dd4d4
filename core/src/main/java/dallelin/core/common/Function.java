package dallelin.core.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class Function
{
	/**
	 * Flag 3 also notifies the neighbours, flag 2 only sends the change to clients.
	 */
	public static boolean setBlock(World world, BlockPos pos, IBlockState state, boolean notify)
	{
		return world.func_180501_a(pos, state, notify ? 3 : 2);
	}

	public static void removeBlock(World world, BlockPos pos, boolean notify)
	{
		// Removal goes through setBlock, so notify chooses the same flags.
		setBlock(world, pos, Blocks.field_150350_a.func_176223_P(), notify);
	}

	/**
	 * Marks the tile changed and sends its block update, so clients get the new data.
	 */
	public static void syncTile(TileEntity tile)
	{
		// Marked changed before the update is sent, so the change is also saved.
		tile.func_70296_d();
		IBlockState state = tile.func_145831_w().func_180495_p(tile.func_174877_v());
		// Old and new state are the same, so the block is left as it is while the update goes out
		// with flag 3.
		tile.func_145831_w().func_184138_a(tile.func_174877_v(), state, state, 3);
	}

	/**
	 * The block the player looks at within reach, or null.
	 */
	public static BlockInfo getBlockInfront(World world, EntityPlayer player, double reach)
	{
		Vec3d eyes = player.func_174824_e(1.0F), look = player.func_70676_i(1.0F);
		// The ray ends reach blocks along the look vector; with reach 5 looking along +x it stops
		// 5 blocks ahead of the eyes.
		RayTraceResult hit = world.func_147447_a(eyes, eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach), false, false, true);
		// A miss or a hit that is not a block gives null.
		if (hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK) return null;
		return new BlockInfo(hit.func_178782_a(), world.func_180495_p(hit.func_178782_a()), hit.field_178784_b, hit.subHit);
	}

	public static class BlockInfo
	{
		public final BlockPos pos;
		public final IBlockState state;
		public final EnumFacing side;
		/** The part of the block that was hit, as its ray trace gives it. */
		public final int sub;

		public BlockInfo(BlockPos pos, IBlockState state, EnumFacing side, int sub)
		{
			this.pos = pos;
			this.state = state;
			this.side = side;
			this.sub = sub;
		}
	}
}
