package dallelin.multistorage.modintegration.ichun;

import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.multistorage.Values;

public class iChun_Comms
{
	/**
	 * Asks the iChun mod not to move the vault walls.
	 */
	public static void sendComms(String modid)
	{
		// Skipped when the vault block is not registered, since its registry name is read from it.
		if (Values.blockVault != null) FMLInterModComms.sendMessage(modid, "blacklist", Values.blockVault.getRegistryName().toString());
	}
}
