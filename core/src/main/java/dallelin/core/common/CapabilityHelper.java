/*
 * Asks a tile entity for the Forge fluid handler capability on a face, returning false or null for
 * a null tile instead of throwing.
 */
package dallelin.core.common;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class CapabilityHelper
{
	public static boolean isFluidContainer(TileEntity tile, EnumFacing facing)
	{
		return tile != null && tile.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing);
	}

	public static IFluidHandler getFluidHandler(TileEntity tile, EnumFacing facing)
	{
		return tile == null ? null : tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing);
	}
}
