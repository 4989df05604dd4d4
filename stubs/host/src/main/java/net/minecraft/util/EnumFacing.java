// Stand-in for Minecraft 1.10.2.
package net.minecraft.util;

import java.util.Random;

public enum EnumFacing
{
	DOWN(1, Axis.Y, 0, -1, 0), UP(0, Axis.Y, 0, 1, 0), NORTH(3, Axis.Z, 0, 0, -1), SOUTH(2, Axis.Z, 0, 0, 1), WEST(5, Axis.X, -1, 0, 0), EAST(4, Axis.X, 1, 0, 0);

	public enum Axis { X, Y, Z }

	private final int opposite, x, y, z;
	private final Axis axis;

	EnumFacing(int opposite, Axis axis, int x, int y, int z)
	{
		this.opposite = opposite;
		this.axis = axis;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public EnumFacing func_176734_d() { return values()[opposite]; }
	public Axis func_176740_k() { return axis; }
	public int func_82601_c() { return x; }
	public int func_96559_d() { return y; }
	public int func_82599_e() { return z; }
	public int func_176745_a() { return ordinal(); }
	public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % 6)]; }
	public static EnumFacing func_176741_a(Random rand) { return values()[rand.nextInt(6)]; }
}
