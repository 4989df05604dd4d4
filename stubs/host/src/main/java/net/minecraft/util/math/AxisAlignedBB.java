// Stand-in for Minecraft 1.10.2.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB
{
	private static final EnumFacing[] ENTRY_LOW = { EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH };
	private static final EnumFacing[] ENTRY_HIGH = { EnumFacing.EAST, EnumFacing.UP, EnumFacing.SOUTH };
	public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		// Corners are stored as given, whereas Minecraft orders each pair so min never exceeds
		// max.
		this.field_72340_a = minX;
		this.field_72338_b = minY;
		this.field_72339_c = minZ;
		this.field_72336_d = maxX;
		this.field_72337_e = maxY;
		this.field_72334_f = maxZ;
	}

	public AxisAlignedBB(BlockPos from, BlockPos to)
	{
		this(from.func_177958_n(), from.func_177956_o(), from.func_177952_p(), to.func_177958_n(), to.func_177956_o(), to.func_177952_p());
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public boolean isVecInside(Vec3d vec)
	{
		// Points on a face count as inside here; Minecraft's test is strict on every side.
		return vec.field_72450_a >= field_72340_a && vec.field_72450_a <= field_72336_d && vec.field_72448_b >= field_72338_b && vec.field_72448_b <= field_72337_e && vec.field_72449_c >= field_72339_c && vec.field_72449_c <= field_72334_f;
	}

	/** Where the segment from start to end first enters the box, and through which face; null when it misses. */
	public RayTraceResult func_72327_a(Vec3d start, Vec3d end)
	{
		double[] low = { field_72340_a, field_72338_b, field_72339_c }, high = { field_72336_d, field_72337_e, field_72334_f };
		double[] from = { start.field_72450_a, start.field_72448_b, start.field_72449_c };
		double[] delta = { end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2] };
		double enter = 0.0D, leave = 1.0D;
		EnumFacing side = null;

		for (int axis = 0; axis < 3; axis++)
		{
			if (delta[axis] == 0.0D)
			{
				if (from[axis] < low[axis] || from[axis] > high[axis]) return null;
				continue;
			}

			double near = ((delta[axis] > 0 ? low[axis] : high[axis]) - from[axis]) / delta[axis];
			double far = ((delta[axis] > 0 ? high[axis] : low[axis]) - from[axis]) / delta[axis];

			if (near > enter)
			{
				enter = near;
				side = delta[axis] > 0 ? ENTRY_LOW[axis] : ENTRY_HIGH[axis];
			}

			leave = Math.min(leave, far);
			if (enter > leave) return null;
		}

		return side == null ? null : new RayTraceResult(new Vec3d(from[0] + delta[0] * enter, from[1] + delta[1] * enter, from[2] + delta[2] * enter), side, null);
	}
}
