package dallelin.endertanks.common.misc;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fluids.FluidTank;

/**
 * The shared fluid stores: one per owner and code, with client and server kept apart.
 */
public class TankHelper
{
	private static final Map<String, FluidTank> serverTanks = new HashMap<String, FluidTank>();
	private static final Map<String, FluidTank> clientTanks = new HashMap<String, FluidTank>();

	public static FluidTank getTank(String ownerID, String code, boolean isRemote)
	{
		Map<String, FluidTank> tanks = isRemote ? clientTanks : serverTanks;
		String key = ownerID + ":" + code;
		// Made on first lookup with 16000 capacity and never removed. Client and server keep
		// separate maps, so one key such as "all:010" gives two stores.
		if (!tanks.containsKey(key)) tanks.put(key, new FluidTank(16000));
		return tanks.get(key);
	}
}
