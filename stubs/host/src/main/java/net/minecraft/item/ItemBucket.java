// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ItemBucket extends Item
{
	private final Block containedBlock;

	public ItemBucket(Block containedBlock)
	{
		this.containedBlock = containedBlock;
		this.field_77777_bU = 1;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		RayTraceResult hit = func_77621_a(world, player, false);
		// An empty bucket just passes here instead of picking up a liquid as Minecraft's does.
		if (hit == null || containedBlock == Blocks.field_150350_a) return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		BlockPos pos = hit.func_178782_a().func_177972_a(hit.field_178784_b);
		world.func_175656_a(pos, containedBlock.func_176223_P());
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, new ItemStack(Items.field_151133_ar));
	}
}
