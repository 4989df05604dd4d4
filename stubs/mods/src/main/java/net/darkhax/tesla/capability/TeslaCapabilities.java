// Stand-in for Tesla's API.
package net.darkhax.tesla.capability;

import net.minecraftforge.common.capabilities.Capability;

public class TeslaCapabilities
{
	/**
	 * Fixed here; Tesla's fields are Forge-injected instead.
	 */
	public static final Capability<Object> CAPABILITY_HOLDER = new Capability<Object>("ITeslaHolder");
	public static final Capability<Object> CAPABILITY_CONSUMER = new Capability<Object>("ITeslaConsumer");
	public static final Capability<Object> CAPABILITY_PRODUCER = new Capability<Object>("ITeslaProducer");
}
