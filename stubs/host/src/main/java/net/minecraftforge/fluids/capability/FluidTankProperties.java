// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public class FluidTankProperties implements IFluidTankProperties
{
	private final FluidStack contents;
	private final int capacity;

	public FluidTankProperties(FluidStack contents, int capacity)
	{
		this.contents = contents;
		this.capacity = capacity;
	}

	@Override
	public FluidStack getContents() { return contents == null ? null : contents.copy(); }

	@Override
	public int getCapacity() { return capacity; }
}
