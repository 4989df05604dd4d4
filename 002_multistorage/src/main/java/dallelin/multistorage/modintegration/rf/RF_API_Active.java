/*
 * Picks at startup the tile class for the RF wall power vault type: the real one if the CoFH
 * IEnergyReceiver API resolves, else a placeholder whose HUD shows a missing-power message.
 */
package dallelin.multistorage.modintegration.rf;

import cofh.api.energy.IEnergyReceiver;

import java.util.List;

import dallelin.core.client.Localization;
import dallelin.core.common.RegistryHelper;
import dallelin.multistorage.common.block.BlockVault;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;

public class RF_API_Active
{
	public RF_API_Active() {}
	
	public static void init()
	{
		try
		{
			// Referencing the interface loads it now, so an absent API jumps to the catch before
			// the type is set.
			IEnergyReceiver.class.getName();
			BlockVault.EnumType.WALL_POWER_RF.setTile(TileEntityVaultPower_RF.class);
			RegistryHelper.registerTileEntity(TileEntityVaultPower_RF.class,"multistorage:vault.rf");
		}
		catch(Throwable e)
		{
			BlockVault.EnumType.WALL_POWER_RF.setTile(TileEntityVaultPower_RF_NOOP.class);
			RegistryHelper.registerTileEntity(TileEntityVaultPower_RF_NOOP.class,"multistorage:vault.rf");
		}
	}
	
	public static class TileEntityVaultPower_RF_NOOP extends TileEntityVaultBase
	{
		public List<String> getExtraHudInfo(List<String> list, boolean isSneaking) { Localization.multiLine("error.multistorage.vault.power.missing.msg", list); return list; }
	}
}
