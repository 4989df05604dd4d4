package dallelin.multistorage.modintegration.rf;

import dallelin.multistorage.common.tileentity.TileEntityVaultPower;

/**
 * A vault wall that takes RF, when the RF API is present.
 */
public class TileEntityVaultPower_RF extends TileEntityVaultPower
{
	public TileEntityVaultPower_RF()
	{
		// "RF" is added after the shared names in this wall's HUD line.
		super("RF");
	}
}
