// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler
{
	IFluidTankProperties[] getTankProperties();
	int fill(FluidStack resource, boolean doFill);
	FluidStack drain(FluidStack resource, boolean doDrain);
	FluidStack drain(int maxDrain, boolean doDrain);
}
