// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids;

import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidTank implements IFluidHandler
{
	private FluidStack fluid;
	private final int capacity;

	public FluidTank(int capacity) { this.capacity = capacity; }

	public FluidStack getFluid() { return fluid; }
	public void setFluid(FluidStack fluid) { this.fluid = fluid; }
	public int getCapacity() { return capacity; }
	public FluidTankInfo getInfo() { return new FluidTankInfo(fluid, capacity); }
	public boolean canFill() { return true; }
	public boolean canDrain() { return true; }
	public boolean canFillFluidType(FluidStack fluid) { return canFill(); }
	public boolean canDrainFluidType(FluidStack fluid) { return canDrain(); }

	@Override
	public IFluidTankProperties[] getTankProperties() { return new IFluidTankProperties[] { new FluidTankProperties(fluid, capacity) }; }

	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if (resource == null || resource.amount <= 0 || (fluid != null && !fluid.isFluidEqual(resource))) return 0;
		int filled = Math.min(capacity - (fluid == null ? 0 : fluid.amount), resource.amount);

		if (doFill && filled > 0)
		{
			if (fluid == null) fluid = new FluidStack(resource.getFluid(), 0);
			fluid.amount += filled;
		}

		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, boolean doDrain)
	{
		return resource == null || !resource.isFluidEqual(fluid) ? null : drain(resource.amount, doDrain);
	}

	@Override
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if (fluid == null || maxDrain <= 0) return null;
		FluidStack drained = new FluidStack(fluid.getFluid(), Math.min(fluid.amount, maxDrain));

		if (doDrain)
		{
			fluid.amount -= drained.amount;
			if (fluid.amount <= 0) fluid = null;
		}

		return drained;
	}
}
