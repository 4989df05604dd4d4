package dallelin.endertanks;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * Starts the program once as the host does, with the mods on the class path and every optional mod
 * present, and makes worlds and players.
 */
public class Host
{
	private static boolean started;

	public static World start() throws Exception
	{
		// The loader runs once per test run. Later calls only make a fresh world, while the static
		// tank stores carry over, so tests keep their codes apart.
		if (!started)
		{
			System.setProperty("loader.mods", "theoneprobe,Waila,PortalGun,GraviGun,terraqueous");
			System.setProperty("loader.run", "target/run");
			String[] mods = { "dallelin.endertanks.EnderTanks", "dallelin.multistorage.MultiStorage" };
			// MultiStorage is loaded only when its package is on the class path.
			Loader.main(Host.class.getResource("/dallelin/multistorage") == null ? new String[] { mods[0] } : mods);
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
		// For example, from eyes at z -2 looking at z 0.5 on the same x, the yaw is atan2(0, 2.5)
		// = 0 degrees.
		player.field_70177_z = (float) Math.toDegrees(Math.atan2(x - tx, tz - z));
		// Looking straight down from y 3 to y 0 gives -atan2(-3, 0) = 90 degrees.
		player.field_70125_A = (float) Math.toDegrees(-Math.atan2(ty - y, Math.hypot(tx - x, tz - z)));
		return player;
	}

	/** The client's player, standing at the centre of the block at the position. */
	public static EntityPlayer player(World world, String name, int x, int y, int z)
	{
		EntityPlayer player = new EntityPlayerMP(world, name);
		player.field_70165_t = x + 0.5D;
		player.field_70163_u = y;
		player.field_70161_v = z + 0.5D;
		// The player also becomes the client's player, which other code reads from there.
		Minecraft.func_71410_x().field_71439_g = player;
		return player;
	}

	/** Sets the block and right-clicks it with the stack in hand. */
	public static boolean click(World world, BlockPos pos, Block block, int meta, EntityPlayer player, ItemStack held, EnumFacing side)
	{
		if (block != null) world.func_175656_a(pos, block.func_176203_a(meta));
		return world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, held, side, 0, 0, 0);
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
			// A one-argument call is kept under "name " with a trailing space. A Class argument is
			// keyed by its simple name, for example "registerBodyProvider TileEntityEnderTank".
			// Nothing is stored for calls without arguments.
			if (args != null) calls.put(method.getName() + " " + (args.length < 2 ? "" : args[1] instanceof Class ? ((Class<?>) args[1]).getSimpleName() : args[1]), args[0]);
			// A call answers null unless a value was seeded under the bare method name, and a
			// primitive return type cannot be unboxed from null.
			return calls.get(method.getName());
		});
	}
}
