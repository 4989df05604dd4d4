package dallelin.endertanks;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * Starts the program once as the host does, with The One Probe and Waila present, and makes worlds
 * and players.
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

	/** A player whose eyes are at x, y, z, looking at tx, ty, tz. */
	public static EntityPlayerMP player(World world, String name, double x, double y, double z, double tx, double ty, double tz)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		player.field_70165_t = x;
		player.field_70163_u = y - player.func_70047_e();
		player.field_70161_v = z;
		player.field_70177_z = (float) Math.toDegrees(Math.atan2(x - tx, tz - z));
		player.field_70125_A = (float) Math.toDegrees(-Math.atan2(ty - y, Math.hypot(tx - x, tz - z)));
		return player;
	}

	/**
	 * The host's side of an interface: each call's first argument is kept under the method's name and
	 * its second argument, and a call answers what is kept under the method's name.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fake(Class<T> type, final Map<String, Object> calls)
	{
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) ->
		{
			if (args != null) calls.put(method.getName() + " " + (args.length < 2 ? "" : args[1] instanceof Class ? ((Class<?>) args[1]).getSimpleName() : args[1]), args[0]);
			return calls.get(method.getName());
		});
	}
}
