// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class FluidRegistry
{
	public static final Fluid WATER = new Fluid("water", true);
	public static final Fluid LAVA = new Fluid("lava", false);

	/**
	 * Knows only water and lava, unlike Forge's registry.
	 */
	public static Fluid getFluid(String name) { return WATER.getName().equals(name) ? WATER : (LAVA.getName().equals(name) ? LAVA : null); }

	public static Fluid lookupFluidForBlock(Block block) { return block == Blocks.field_150355_j ? WATER : (block == Blocks.field_150353_l ? LAVA : null); }
}
