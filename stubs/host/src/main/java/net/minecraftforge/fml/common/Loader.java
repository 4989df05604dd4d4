// Stand-in for Forge 1.10.2, and the host's start: see README.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Loader
{
	private static final Set<String> MODS = new HashSet<String>();

	public static void main(String[] args) throws Exception
	{
		// Minecraft's own items are registered before any mod loads.
		Class.forName("net.minecraft.init.Items");
		List<Object> mods = new ArrayList<Object>();

		for (String name : args)
		{
			Class<?> modClass = Class.forName(name);
			String modid = modClass.getAnnotation(Mod.class).modid();
			Object mod = modClass.newInstance();
			for (Field field : modClass.getDeclaredFields()) if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
			InputStream lang = modClass.getResourceAsStream("/assets/" + modid + "/lang/en_US.lang");
			if (lang != null) I18n.load(lang);
			MODS.add(modid);
			mods.add(mod);
			System.out.println("[Loader] loading " + modid);
		}

		File config = new File(System.getProperty("loader.run", "run"), "config");
		for (Object mod : mods) fire(mod, new FMLPreInitializationEvent(new File(config, mod.getClass().getAnnotation(Mod.class).modid() + ".cfg")));
		for (Object mod : mods) fire(mod, new FMLInitializationEvent());
		for (Object mod : mods) fire(mod, new FMLPostInitializationEvent());
		System.out.println("[Loader] loaded " + MODS);
	}

	private static void fire(Object mod, Object event) throws Exception
	{
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
	}

	public static boolean isModLoaded(String modid)
	{
		// Unlike Forge, also reports any modid listed, comma-separated, in the loader.mods system
		// property as loaded, without loading it.
		return MODS.contains(modid) || Arrays.asList(System.getProperty("loader.mods", "").split(",")).contains(modid);
	}
}
