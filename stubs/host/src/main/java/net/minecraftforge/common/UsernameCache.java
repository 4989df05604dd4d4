// Stand-in for Forge 1.10.2.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UsernameCache
{
	/**
	 * Names are kept in memory only here; Forge also saves them to a file.
	 */
	private static final Map<UUID, String> NAMES = new HashMap<UUID, String>();

	public static void setUsername(UUID uuid, String name) { NAMES.put(uuid, name); }
	public static boolean containsUUID(UUID uuid) { return NAMES.containsKey(uuid); }
	public static String getLastKnownUsername(UUID uuid) { return NAMES.get(uuid); }
}
