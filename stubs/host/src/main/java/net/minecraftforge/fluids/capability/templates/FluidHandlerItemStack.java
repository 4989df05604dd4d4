// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public abstract class FluidHandlerItemStack implements IFluidHandler, ICapabilityProvider
{
	protected final ItemStack container;
	protected final int capacity;

	public FluidHandlerItemStack(ItemStack container, int capacity)
	{
		this.container = container;
		this.capacity = capacity;
	}

	/**
	 * Abstract here; Forge's template keeps the fluid in the container stack's NBT and also
	 * implements fill.
	 */
	public abstract FluidStack getFluid();
	protected abstract void setFluid(FluidStack fluid);
	protected abstract void setContainerToEmpty();
	public boolean canFillFluidType(FluidStack fluid) { return true; }
	public boolean canDrainFluidType(FluidStack fluid) { return true; }

	@Override
	public FluidStack drain(FluidStack resource, boolean doDrain)
	{
		return resource == null || !resource.isFluidEqual(getFluid()) ? null : drain(resource.amount, doDrain);
	}

	@Override
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		FluidStack contained = getFluid();
		if (container.field_77994_a != 1 || maxDrain <= 0 || contained == null || contained.amount <= 0 || !canDrainFluidType(contained)) return null;
		FluidStack drained = contained.copy();
		drained.amount = Math.min(contained.amount, maxDrain);

		if (doDrain)
		{
			contained.amount -= drained.amount;
			if (contained.amount == 0) setContainerToEmpty();
			else setFluid(contained);
		}

		return drained;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY; }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return hasCapability(capability, facing) ? (T) this : null; }
}
