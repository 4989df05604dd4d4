// Stand-in for The One Probe's API.
package mcjty.theoneprobe.api;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public interface IProbeHitData
{
	BlockPos getPos();
	Vec3d getHitVec();
	EnumFacing getSideHit();
}
