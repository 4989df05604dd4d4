// Stand-in for The One Probe's API.
package mcjty.theoneprobe.apiimpl.providers;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class DefaultProbeInfoProvider
{
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, EntityPlayer player, World world, IBlockState blockState, IProbeHitData data)
	{
		// Shows only the block's name; The One Probe's provider shows more.
		probeInfo.text(blockState.func_177230_c().func_149732_F());
	}
}
