package dallelin.multistorage.modintegration.eu;

import dallelin.multistorage.common.tileentity.TileEntityVaultPower;

/**
 * A vault wall that takes EU, when IC2 is present.
 */
public class TileEntityVaultPower_EU extends TileEntityVaultPower
{
	public TileEntityVaultPower_EU()
	{
		// "EU" is added after the shared names in this wall's HUD line.
		super("EU");
	}
}
