// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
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

	/** Places the block in the state of the item's metadata against the clicked face. */
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Unlike Minecraft, this stub checks neither replaceable blocks nor edit rights, never
		// shrinks the stack and returns SUCCESS even when placement fails.
		placeBlockAt(stack, player, world, pos.func_177972_a(facing), facing, hitX, hitY, hitZ, field_150939_a.func_176203_a(func_77647_b(stack.func_77952_i())));
		return EnumActionResult.SUCCESS;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if (!world.func_180501_a(pos, newState, 11)) return false;
		field_150939_a.func_180633_a(world, pos, newState, player, stack);
		return true;
	}
}
