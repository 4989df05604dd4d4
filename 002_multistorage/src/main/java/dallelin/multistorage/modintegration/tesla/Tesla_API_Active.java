/*
 * Adds the Tesla holder, consumer and producer capabilities and the "Tesla" label to the vault
 * power lists; if TeslaCapabilities can't be resolved, nothing is added.
 */
package dallelin.multistorage.modintegration.tesla;

import net.darkhax.tesla.capability.TeslaCapabilities;

import dallelin.multistorage.common.tileentity.TileEntityVaultPower;

public class Tesla_API_Active
{
	public static void init()
	{
		try
		{
			TeslaCapabilities.class.getName();
			TileEntityVaultPower.POWERCAPS.add(TeslaCapabilities.CAPABILITY_HOLDER);
			TileEntityVaultPower.POWERCAPS.add(TeslaCapabilities.CAPABILITY_CONSUMER);
			TileEntityVaultPower.POWERCAPS.add(TeslaCapabilities.CAPABILITY_PRODUCER);
			TileEntityVaultPower.POWERNAMES.add("Tesla");
		}
		catch(Throwable e) {}
	}
}
