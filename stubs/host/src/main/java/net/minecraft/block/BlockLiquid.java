// Stand-in for Minecraft 1.10.2.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockLiquid extends Block
{
	public BlockLiquid(Material material) { super(material); }

	/**
	 * Unlike Minecraft, this ignores the liquid level, so flowing liquid also hits.
	 */
	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return hitIfLiquid; }
}
