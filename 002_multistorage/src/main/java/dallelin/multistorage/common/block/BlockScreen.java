/*
 * Serves blocks whose only use is one screen. Each instance keeps a screen id and a tile class,
 * makes its tile by reflection and opens its screen on the server when clicked.
 */
package dallelin.multistorage.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.multistorage.MultiStorage;

/**
 * A block whose tile is worked through one screen: the junkbox (screen 9) and the chameleon (screen 5).
 */
public class BlockScreen extends Block implements ITileEntityProvider
{
	private final int screen;
	private final Class<? extends TileEntity> tile;

	public BlockScreen(String name, int screen, Class<? extends TileEntity> tile)
	{
		super(Material.field_151576_e);
		this.func_149663_c(name);
		this.setRegistryName(name);
		this.screen = screen;
		this.tile = tile;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// The tile class needs a public no-argument constructor; any reflection failure is
		// rethrown as an unchecked IllegalStateException, so a bad class fails as soon as a tile
		// is made.
		try { return this.tile.newInstance(); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		// Only the server opens the screen; the client still returns true, so the click counts as
		// handled on both sides.
		if (!world.field_72995_K) player.openGui(MultiStorage.instance, this.screen, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}
}
