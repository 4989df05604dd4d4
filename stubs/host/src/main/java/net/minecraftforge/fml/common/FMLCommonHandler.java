// Stand-in for Forge 1.10.2.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	public Side effectiveSide = Side.SERVER;

	public static FMLCommonHandler instance() { return INSTANCE; }

	/**
	 * Forge decides by thread; here the field decides.
	 */
	public Side getEffectiveSide() { return effectiveSide; }
}
