// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFluidBlock
{
	FluidStack drain(World world, BlockPos pos, boolean doDrain);
}
