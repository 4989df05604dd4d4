/*
 * Construction first calls a static init() on each optional integration class by reflection, then
 * sends inter-mod messages: a guide file request, and registration callbacks named by class or
 * method for each listed mod that is loaded.
 */
package dallelin.endertanks.modintegration;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.endertanks.EnderTanks;

public class ModIntegration
{
	private static String base = "dallelin.endertanks.modintegration.";
	
	public ModIntegration()
	{
		loadAPIs();
		sendComms();
	}
	
	private void loadAPIs()
	{
		ClassLoader classLoader = EnderTanks.class.getClassLoader();
		
		loadAPI(classLoader, "thaumcraft.Thaumcraft_Active");
	}
	
	private void loadAPI(ClassLoader classLoader, String name)
	{
		// Any failure, including a missing class, is swallowed so the other integrations still
		// load.
		try { classLoader.loadClass(base + name).getMethod("init").invoke(null); }
		catch (Throwable e) { }
	}
	
	private void sendComms()
	{
		FMLInterModComms.sendMessage("shetiphiancore", "loadGuideFile", "EnderTanks:endertanks.json");
		
		if (Loader.isModLoaded("theoneprobe"))
			FMLInterModComms.sendFunctionMessage("theoneprobe", "getTheOneProbe", base + "theoneprobe.OneProbeDataProvider$GetTheOneProbe");
		
		if (Loader.isModLoaded("Waila"))
			FMLInterModComms.sendMessage("Waila", "register", base + "waila.WailaDataProvider.callbackRegister");
	}
}
