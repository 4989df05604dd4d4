package dallelin.multistorage.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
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

import dallelin.multistorage.MultiStorage;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;

/**
 * A chest whose three colour rings on the lid pick the shared chest it opens.
 */
public class BlockEnderLinkChest extends Block implements ITileEntityProvider
{
	/**
	 * The chest body sits 1/16 in from each side and is 14/16 high; the rings sit on its top, from
	 * 0.875 to 0.9375.
	 */
	private static final AxisAlignedBB BODY = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);

	public BlockEnderLinkChest()
	{
		super(Material.field_151576_e);
		this.func_149663_c("EnderLinkChest");
		this.setRegistryName("EnderLinkChest");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) { return new TileEntityEnderLink(); }

	/**
	 * A dye recolours the ring that the player looks at; otherwise the chest opens.
	 */
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_175625_s(pos);
		// The click is consumed on the client, and when the tile is missing, without doing
		// anything.
		if (world.field_72995_K || !(tile instanceof TileEntityEnderLink)) return true;
		// The dye colour comes from the held stack's damage; an empty hand or any other item opens
		// screen 7 instead.
		if (heldItem != null && heldItem.func_77973_b() instanceof ItemDye) ((TileEntityEnderLink) tile).doColorRing(EnumDyeColor.func_176766_a(heldItem.func_77952_i()), player);
		else player.openGui(MultiStorage.instance, 7, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	/**
	 * While the tile is being ray traced, its tracePart names the part: 0 the chest, 1 to 3 the rings
	 * on the lid, left to right along x.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		TileEntity tile = source.func_175625_s(pos);
		if (!(tile instanceof TileEntityEnderLink) || !((TileEntityEnderLink) tile).rayTracing || ((TileEntityEnderLink) tile).tracePart == 0) return BODY;
		// Each ring is 0.125 wide and 0.25 apart: part 1 spans x 0.1875 to 0.3125, part 2 0.4375
		// to 0.5625, part 3 0.6875 to 0.8125.
		double left = 0.1875D + 0.25D * (((TileEntityEnderLink) tile).tracePart - 1);
		return new AxisAlignedBB(left, 0.875D, 0.375D, left + 0.125D, 0.9375D, 0.625D);
	}

	/**
	 * Traces the chest and its three rings; the nearest hit wins and carries its part as subHit.
	 */
	@Override
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		TileEntity tile = world.func_175625_s(pos);
		if (!(tile instanceof TileEntityEnderLink)) return super.func_180636_a(state, world, pos, start, end);
		TileEntityEnderLink chestTile = (TileEntityEnderLink) tile;
		RayTraceResult nearest = null;
		// The parent trace reads its box from func_185496_a, which gives a ring box only while
		// rayTracing is set.
		chestTile.rayTracing = true;

		for (chestTile.tracePart = 0; chestTile.tracePart < 4; chestTile.tracePart++)
		{
			RayTraceResult hit = super.func_180636_a(state, world, pos, start, end);

			// Nearest means the smallest distance from the trace start to the hit point.
			if (hit != null && (nearest == null || hit.field_72307_f.func_72438_d(start) < nearest.field_72307_f.func_72438_d(start)))
			{
				nearest = hit;
				// subHit carries the part that was hit: 0 for the body, 1 to 3 for the rings.
				nearest.subHit = chestTile.tracePart;
			}
		}

		// Reset so that later box queries see the whole chest again.
		chestTile.rayTracing = false;
		chestTile.tracePart = 0;
		// Null when neither the body nor any ring is hit.
		return nearest;
	}
}
