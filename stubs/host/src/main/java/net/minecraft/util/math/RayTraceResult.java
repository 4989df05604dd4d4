// Stand-in for Minecraft 1.10.2.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult
{
	public enum Type { MISS, BLOCK, ENTITY }

	/**
	 * Always BLOCK here, even where Minecraft would report another type.
	 */
	public final Type field_72313_a = Type.BLOCK;
	public final EnumFacing field_178784_b;
	public final Vec3d field_72307_f;
	private final BlockPos blockPos;
	public int subHit = -1;

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos)
	{
		this.field_72307_f = hitVec;
		this.field_178784_b = side;
		this.blockPos = pos;
	}

	public BlockPos func_178782_a() { return blockPos; }
}
