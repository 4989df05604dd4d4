// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		field_179220_a.put(block, this);
	}

	@Override
	public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if (!world.func_180501_a(pos, newState, 11)) return false;
		field_150939_a.func_180633_a(world, pos, newState, player, stack);
		return true;
	}
}
