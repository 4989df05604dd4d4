// Stand-in for Minecraft 1.10.2.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks
{
	public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
	public static final Block field_150355_j = register("water", new BlockLiquid(Material.field_151586_h));
	public static final Block field_150353_l = register("lava", new BlockLiquid(Material.field_151587_i));
	public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
	public static final Block field_150331_J = register("piston", new Block(Material.field_151576_e));

	private static Block register(String name, Block block)
	{
		Block.field_149771_c.put(name, block.setRegistryName(name).func_149663_c(name));
		if (block.func_149688_o(block.func_176223_P()).func_76220_a()) Item.field_150901_e.put(name, new ItemBlock(block).setRegistryName(name));
		return block;
	}
}
