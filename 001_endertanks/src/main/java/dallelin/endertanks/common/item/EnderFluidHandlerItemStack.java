/*
 * Exposes an item stack as a fluid handler whose fluid is kept in a tank looked up through
 * TankHelper by the stack's owner ID and code, not in the stack's own data. Reading and writing
 * the fluid, and emptying, all go to that tank, and fill and the tank properties use the tank's
 * capacity.
 */
package dallelin.endertanks.common.item;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidTankProperties;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;

public class EnderFluidHandlerItemStack extends FluidHandlerItemStack
{
	public EnderFluidHandlerItemStack(ItemStack container)
	{
        // The parent is given a capacity of 0; fill and getTankProperties read the capacity from
        // the tank instead.
        super(container, 0);
    }

	private FluidTank getTank()
	{
		return TankHelper.getTank(StackHelper.getOwnerID(container), StackHelper.getCode(container), (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT));
	}

    public FluidStack getFluid()
	{
		return getTank().getFluid();
    }

	protected void setFluid(FluidStack fluid)
	{
		getTank().setFluid(fluid);
	}

	@Override
	public IFluidTankProperties[] getTankProperties()
	{
		return new FluidTankProperties[] { new FluidTankProperties(getFluid(), getTank().getCapacity()) };
	}

	@Override
    public int fill(FluidStack resource, boolean doFill)
    {
        // Only a stack of exactly one item can be filled; null, empty or rejected fluids fill
        // nothing.
        if (container.field_77994_a != 1 || resource == null || resource.amount <= 0 || !canFillFluidType(resource)) return 0;
        FluidStack contained = getFluid();
        if (contained == null)
        {
            int fillAmount = Math.min(getTank().getCapacity(), resource.amount);

            if (doFill)
            {
                FluidStack filled = resource.copy();
                filled.amount = fillAmount;
                setFluid(filled);
            }

            return fillAmount;
        }
        else
        {
            if (contained.isFluidEqual(resource))
            {
                // Fills only the free space: with a capacity of 16000 holding 15500 water, an
                // offer of 1000 water fills 500.
                int fillAmount = Math.min(getTank().getCapacity() - contained.amount, resource.amount);

                if (doFill && fillAmount > 0)
                {
                    contained.amount += fillAmount;
                    setFluid(contained);
                }

                return fillAmount;
            }
            return 0;
        }
    }

    @Override
    protected void setContainerToEmpty()
    {
		// Emptying clears the linked tank, not the stack.
		getTank().setFluid(null);
    }
}
