/*
 * Wires optional mod integrations in at startup: preInit reflectively starts the Terraqueous hook,
 * and load starts the energy hooks before sending inter-mod messages that name the One Probe and
 * Waila callbacks under the base package.
 */
package dallelin.multistorage.modintegration;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.multistorage.MultiStorage;
import dallelin.multistorage.Values;
import dallelin.multistorage.modintegration.ichun.iChun_Comms;

public class ModIntegration
{
	private static String base = "dallelin.multistorage.modintegration.";
	
	public ModIntegration() {}
	
	// INITILIZATION EVENT
	public void preInit() { ClassLoader classLoader = MultiStorage.class.getClassLoader(); loadAPI(classLoader, "terraqueous.Terraqueous_Active");}
	public void load()
	{
		loadAPIs();
		sendComms();
	}
	
	// INTER-MOD APIS
	private void loadAPIs()
	{
		ClassLoader classLoader = MultiStorage.class.getClassLoader();
		
		// The energy hooks only serve the vault, so a null vault block skips all three.
		if (Values.blockVault != null)
		{
			loadAPI(classLoader, "eu.EU_API_Active");
			loadAPI(classLoader, "rf.RF_API_Active");
			loadAPI(classLoader, "tesla.Tesla_API_Active");

		}
	}
	
	/**
	 * Loads base plus name and calls its public static no-argument init; any Throwable, such as a
	 * missing or unlinkable class, is swallowed so that hook just stays off.
	 */
	private void loadAPI(ClassLoader classLoader, String name) { try { classLoader.loadClass(base + name).getMethod("init").invoke(null); } catch(Throwable e) {} }
	
	// INTER-MOD COMMUNICATION
	private void sendComms()
	{
		// Dallelin Core
		FMLInterModComms.sendMessage("shetiphiancore", "loadGuideFile", "MultiStorage:multistorage.json");
		
		// iChun Mods
		if (Loader.isModLoaded("PortalGun")) iChun_Comms.sendComms("PortalGun");
		if (Loader.isModLoaded("GraviGun")) iChun_Comms.sendComms("GraviGun");
		
		// The One Probe
		if (Loader.isModLoaded("theoneprobe")) FMLInterModComms.sendFunctionMessage("theoneprobe", "getTheOneProbe", base + "theoneprobe.OneProbeDataProvider$GetTheOneProbe");
		
		// Waila
		if (Loader.isModLoaded("Waila")) FMLInterModComms.sendMessage("Waila", "register", base + "waila.WailaDataProvider.callbackRegister");
	}
	
}
