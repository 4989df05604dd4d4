// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler
{
	/**
	 * Fixed here; Forge fills this field by capability injection.
	 */
	public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<IFluidHandler>("IFluidHandler");
}
