/*
 * Picks at startup the tile class for the EU wall power vault type: the real one if the IC2 energy
 * API resolves, else a placeholder tile.
 */
package dallelin.multistorage.modintegration.eu;

import ic2.api.energy.tile.IEnergyConductor;

import java.util.List;

import dallelin.core.client.Localization;
import dallelin.core.common.RegistryHelper;
import dallelin.multistorage.common.block.BlockVault;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;

public class EU_API_Active
{
	public EU_API_Active() {}
	
	public static void init()
	{
		try
		{
			// Touching the class makes a missing IC2 fail here, before the type is set.
			IEnergyConductor.class.getName();
			BlockVault.EnumType.WALL_POWER_EU.setTile(TileEntityVaultPower_EU.class);
			RegistryHelper.registerTileEntity(TileEntityVaultPower_EU.class,"multistorage:vault.eu");
		}
		catch(Throwable e)
		{
			BlockVault.EnumType.WALL_POWER_EU.setTile(TileEntityVaultPower_EU_NOOP.class);
			// Both branches register under the same id, so saved vaults map to whichever class was
			// chosen.
			RegistryHelper.registerTileEntity(TileEntityVaultPower_EU_NOOP.class,"multistorage:vault.eu");
		}
	}

	public static class TileEntityVaultPower_EU_NOOP extends TileEntityVaultBase
	{
		public List<String> getExtraHudInfo(List<String> list, boolean isSneaking) { Localization.multiLine("error.multistorage.vault.power.missing.msg", list); return list; }
	}
}
