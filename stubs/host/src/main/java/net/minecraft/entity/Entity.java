// Stand-in for Minecraft 1.10.2.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z, field_70125_A;
	protected UUID field_96093_i = UUID.randomUUID();
	private boolean sneaking;

	public UUID func_110124_au() { return field_96093_i; }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
	public float func_70047_e() { return 0.0F; }

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * partialTicks is ignored here and in the look vector; Minecraft interpolates from the
	 * previous tick unless it is 1.
	 */
	public Vec3d func_174824_e(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v); }

	/** The unit vector that yaw and pitch (in degrees) point along; yaw 0 looks south. */
	public Vec3d func_70676_i(float partialTicks)
	{
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
