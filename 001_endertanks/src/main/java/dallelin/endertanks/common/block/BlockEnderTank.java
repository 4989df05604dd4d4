/*
 * Defines the tank block. Its state holds only a facing, stored in metadata as the facing's index,
 * and each block gets a TileEntityEnderTank. Right-clicking with a dye passes the dye's colour to
 * the tile's doColorRing on the server. Ray tracing runs the inherited trace four times, setting
 * the tile's tracePart before each pass so the box method returns the body or one ring. The
 * nearest hit is reported, with its part in subHit.
 */
package dallelin.endertanks.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.endertanks.Values;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/**
 * The tank faces any of six directions; its body carries three colour rings side by side along the
 * facing axis.
 */
public class BlockEnderTank extends Block implements ITileEntityProvider
{
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	/**
	 * The body is a cube inset 0.125 from every face; ring boxes reach 0.0625 to 0.9375 on the
	 * other two axes, so they stand out from it.
	 */
	private static final AxisAlignedBB BODY = new AxisAlignedBB(0.125D, 0.125D, 0.125D, 0.875D, 0.875D, 0.875D);

	public BlockEnderTank()
	{
		super(Material.field_151573_f);
		this.func_180632_j(this.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
		this.func_149663_c("BlockEnderTank");
		this.setRegistryName("BlockEnderTank");
		// Reads Values.tabEnderTanks, so the tab must exist before this block is built.
		this.func_149647_a(Values.tabEnderTanks);
	}

	public static EnumFacing getFacing(IBlockState state)
	{
		return state.func_177229_b(FACING);
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING); }

	@Override
	public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta)); }

	@Override
	public int func_176201_c(IBlockState state) { return getFacing(state).func_176745_a(); }

	@Override
	public TileEntity func_149915_a(World world, int meta) { return new TileEntityEnderTank(); }

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_175625_s(pos);
		// An empty hand, any item other than a dye, or a tile of another type leaves the click to
		// normal handling.
		if (heldItem == null || !(heldItem.func_77973_b() instanceof ItemDye) || !(tile instanceof TileEntityEnderTank)) return false;
		// Only the server recolours, but both sides return true, so the click counts as handled on
		// the client as well.
		if (!world.field_72995_K) ((TileEntityEnderTank) tile).doColorRing(EnumDyeColor.func_176766_a(heldItem.func_77952_i()), player);
		return true;
	}

	/**
	 * While the tile is being ray traced, its tracePart names the part: 0 the body, 1 to 3 the rings.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		TileEntity tile = source.func_175625_s(pos);
		// Outside a trace, and for part 0, the body box is returned.
		if (!(tile instanceof TileEntityEnderTank) || !((TileEntityEnderTank) tile).rayTracing || ((TileEntityEnderTank) tile).tracePart == 0) return BODY;
		double[] min = { 0.0625D, 0.0625D, 0.0625D }, max = { 0.9375D, 0.9375D, 0.9375D };
		// The axis ordinal (X 0, Y 1, Z 2) picks which coordinate becomes the thin ring slice.
		int axis = getFacing(state).func_176740_k().ordinal();
		// Rings sit 0.25 apart: part 1 spans 0.1875 to 0.3125, part 2 spans 0.4375 to 0.5625 and
		// part 3 spans 0.6875 to 0.8125 along that axis.
		min[axis] = 0.1875D + 0.25D * (((TileEntityEnderTank) tile).tracePart - 1);
		max[axis] = min[axis] + 0.125D;
		return new AxisAlignedBB(min[0], min[1], min[2], max[0], max[1], max[2]);
	}

	/**
	 * Traces the body and the three rings; the nearest hit wins and carries its part as subHit.
	 */
	@Override
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		TileEntity tile = world.func_175625_s(pos);
		if (!(tile instanceof TileEntityEnderTank)) return super.func_180636_a(state, world, pos, start, end);
		TileEntityEnderTank tankTile = (TileEntityEnderTank) tile;
		RayTraceResult nearest = null;
		// While this flag is set, the box method honours tracePart.
		tankTile.rayTracing = true;

		for (tankTile.tracePart = 0; tankTile.tracePart < 4; tankTile.tracePart++)
		{
			// The inherited trace asks the box method again, so each pass tests a different part.
			RayTraceResult hit = super.func_180636_a(state, world, pos, start, end);

			// Distances are measured from the ray's start; on a tie, the earlier part keeps the
			// hit.
			if (hit != null && (nearest == null || hit.field_72307_f.func_72438_d(start) < nearest.field_72307_f.func_72438_d(start)))
			{
				nearest = hit;
				nearest.subHit = tankTile.tracePart;
			}
		}

		// Both fields are reset so that box queries outside a trace get the body again.
		tankTile.rayTracing = false;
		tankTile.tracePart = 0;
		return nearest;
	}
}
