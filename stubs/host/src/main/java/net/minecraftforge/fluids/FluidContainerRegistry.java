// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry
{
	/**
	 * Only water and lava fill here, unlike Forge's registered containers.
	 */
	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container)
	{
		if (fluid == null || fluid.amount < 1000 || container == null || container.func_77973_b() != Items.field_151133_ar) return null;
		if (fluid.getFluid() == FluidRegistry.WATER) return new ItemStack(Items.field_151131_as);
		return fluid.getFluid() == FluidRegistry.LAVA ? new ItemStack(Items.field_151129_at) : null;
	}
}
