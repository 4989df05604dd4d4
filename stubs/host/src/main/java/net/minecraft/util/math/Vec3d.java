// Stand-in for Minecraft 1.10.2.
package net.minecraft.util.math;

public class Vec3d
{
	public final double field_72450_a, field_72448_b, field_72449_c;

	public Vec3d(double x, double y, double z)
	{
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }

	public double func_72438_d(Vec3d other)
	{
		double x = other.field_72450_a - field_72450_a, y = other.field_72448_b - field_72448_b, z = other.field_72449_c - field_72449_c;
		return Math.sqrt(x * x + y * y + z * z);
	}
}
