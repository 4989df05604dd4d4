// Stand-in for Minecraft 1.10.2.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.storage.ISaveHandler;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	public final Random field_73012_v = new Random();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();
	private final File saveFolder;

	public World(boolean isRemote, File saveFolder)
	{
		this.field_72995_K = isRemote;
		this.saveFolder = saveFolder;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = states.get(pos);
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

	/** Replaces the block; a new block with a tile entity gets a new tile at this position. */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		// Flags are ignored and true comes back for any position, unlike Minecraft, which rejects
		// positions outside the build height and uses the flags to notify neighbours and clients.
		Block block = state.func_177230_c();
		if (func_180495_p(pos).func_177230_c() != block) tiles.remove(pos);
		if (block == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, state);

		if (block.hasTileEntity(state) && !tiles.containsKey(pos))
		{
			TileEntity tile = block.createTileEntity(this, state);
			tile.func_145834_a(this);
			tile.func_174878_a(pos);
			tiles.put(pos, tile);
		}

		return true;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
	public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }
	/**
	 * Sounds, block events and update notifications do nothing in this stub.
	 */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
	public void func_175641_c(BlockPos pos, Block block, int id, int param) {}
	public void func_175685_c(BlockPos pos, Block block) {}
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}
	public boolean canMineBlockBody(EntityPlayer player, BlockPos pos) { return true; }

	public ISaveHandler func_72860_G()
	{
		return () -> saveFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
	{
		List<T> found = new ArrayList<T>();
		// Only the player list is searched here; Minecraft searches all entities in the chunks the
		// box touches.
		for (EntityPlayer player : field_73010_i)
			if (type.isInstance(player) && box.isVecInside(new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v))) found.add((T) player);
		return found;
	}

	/** Walks the blocks on the line from start to end and returns the first that the line hits. */
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		double length = start.func_72438_d(end);
		BlockPos last = null;

		// The line is sampled in steps of 0.01 rather than walked block by block as in Minecraft,
		// and the last two flags are never read.
		for (double step = 0.0D; step <= length; step += 0.01D)
		{
			double part = step / length;
			BlockPos pos = new BlockPos(MathHelper.func_76128_c(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * part), MathHelper.func_76128_c(start.field_72448_b + (end.field_72448_b - start.field_72448_b) * part), MathHelper.func_76128_c(start.field_72449_c + (end.field_72449_c - start.field_72449_c) * part));
			if (pos.equals(last)) continue;
			last = pos;
			IBlockState state = func_180495_p(pos);
			if (func_175623_d(pos) || !state.func_177230_c().func_176209_a(state, stopOnLiquid)) continue;
			RayTraceResult hit = state.func_177230_c().func_180636_a(state, this, pos, start, end);
			if (hit != null) return hit;
		}

		return null;
	}
}
