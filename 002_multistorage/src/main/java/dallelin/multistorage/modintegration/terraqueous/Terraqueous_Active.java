/*
 * Registers the cloud storage block and stores it in Values only when a mod named terraqueous is
 * loaded.
 */
package dallelin.multistorage.modintegration.terraqueous;

import net.minecraftforge.fml.common.Loader;

import dallelin.multistorage.MultiStorage;
import dallelin.multistorage.Values;

public class Terraqueous_Active
{
	public static void init()
	{
		if (Loader.isModLoaded("terraqueous")) Values.blockCloudStorage = MultiStorage.register(new BlockCloudStorage());
	}
}
