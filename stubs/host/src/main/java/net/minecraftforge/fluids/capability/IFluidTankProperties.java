// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidTankProperties
{
	FluidStack getContents();
	int getCapacity();
}
