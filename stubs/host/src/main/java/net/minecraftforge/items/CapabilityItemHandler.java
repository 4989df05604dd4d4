// Stand-in for Forge 1.10.2.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler
{
	/**
	 * Fixed here; Forge fills this field by capability injection.
	 */
	public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<IItemHandler>("IItemHandler");
}
