package dallelin.endertanks;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * Starts the program once, as the host does, with The One Probe and Waila present; makes worlds and
 * players for the tests.
 */
public class Host
{
	private static boolean started;

	public static World start() throws Exception
	{
		if (!started)
		{
			System.setProperty("loader.mods", "theoneprobe,Waila");
			System.setProperty("loader.run", "target/run");
			Loader.main(new String[] { "dallelin.endertanks.EnderTanks" });
			started = true;
		}

		return new World(false, new File("target/run/world"));
	}

	/**
	 * A player whose eyes are at x, y, z, looking at the point tx, ty, tz.
	 */
	public static EntityPlayerMP player(World world, String name, double x, double y, double z, double tx, double ty, double tz)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		player.field_70165_t = x;
		player.field_70163_u = y - player.func_70047_e();
		player.field_70161_v = z;
		double dx = tx - x, dy = ty - y, dz = tz - z;
		player.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
		player.field_70125_A = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		return player;
	}

	/**
	 * A class loader over the same classes as the tests, without the optional mods' APIs (stubs/mods).
	 */
	public static ClassLoader withoutOptionalMods(Class<?>... classes)
	{
		URL[] urls = new URL[classes.length];
		for (int index = 0; index < classes.length; index++) urls[index] = classes[index].getProtectionDomain().getCodeSource().getLocation();
		return new URLClassLoader(urls, null);
	}
}
