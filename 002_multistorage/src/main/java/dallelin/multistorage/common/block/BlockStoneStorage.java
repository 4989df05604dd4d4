/*
 * Places a stacking chest whose tile holds the slots. On right-click it picks one of four screen
 * ids, depending on whether stone storage blocks sit directly above and below it, and opens that
 * screen at its own position.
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
import dallelin.multistorage.common.tileentity.TileEntityStacking;

/**
 * A stacking chest: chests stacked above and below open with it as one.
 */
public class BlockStoneStorage extends Block implements ITileEntityProvider
{
	public BlockStoneStorage(String name)
	{
		super(Material.field_151576_e);
		this.func_149663_c(name);
		this.setRegistryName(name);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) { return new TileEntityStacking(); }

	/**
	 * Screen 1 alone, 2 with a chest above, 3 with one below, 4 with both.
	 */
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		// Neighbours are judged by block type alone, and both checks run on the client too, though
		// only the server uses the result.
		boolean above = world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof BlockStoneStorage;
		boolean below = world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockStoneStorage;
		// Example: a chest with another stone storage block below but none above gives above false
		// and below true, so screen 3.
		if (!world.field_72995_K) player.openGui(MultiStorage.instance, above ? (below ? 4 : 2) : (below ? 3 : 1), world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}
}
