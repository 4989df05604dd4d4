/*
 * Feeds The One Probe with vault and ender link details and makes a chameleon block report as the
 * block it copies. GetTheOneProbe is the function named in the message sent from ModIntegration;
 * when called with the probe API it registers the single shared provider instance, whose
 * addProbeInfo then runs for each probed block.
 */
package dallelin.multistorage.modintegration.theoneprobe;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.ProbeHitData;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import mcjty.theoneprobe.apiimpl.providers.DefaultProbeInfoProvider;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import dallelin.multistorage.common.enderlink.ChestInfoHelper;
import dallelin.multistorage.common.tileentity.IVaultWall;
import dallelin.multistorage.common.tileentity.TileEntityChameleon;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	private static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();

	private static DefaultProbeInfoProvider defaultProbeInfoProvider = new DefaultProbeInfoProvider();

	public OneProbeDataProvider() {}

	public String getID() { return "dallelin.multistorage"; }

	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, EntityPlayer player, World world, IBlockState blockState, IProbeHitData data)
	{
		TileEntity tile = world.func_175625_s(data.getPos());

		if (tile instanceof IVaultWall)
		{
			// false is passed as isSneaking here, unlike the Waila body, which passes true.
			List<String> list = ((IVaultWall)tile).getExtraHudInfo(new ArrayList<String>(), false);
			for (String line : list) { probeInfo.text(line); }
		}
		else if (tile instanceof TileEntityEnderLink)
		{
			List<String> list = new ArrayList<String>(); ChestInfoHelper.wailaGetChestInfo(list, (TileEntityEnderLink)tile);
			for (String line : list) { probeInfo.text(line); }
		}
		else if (tile instanceof TileEntityChameleon && !player.field_71075_bZ.field_75098_d)
		{
			// Drops anything earlier providers added so the chameleon's own details don't show; if
			// no block is cloned, the probe is left with these elements empty.
			if (probeInfo instanceof ProbeInfo) { ((ProbeInfo)probeInfo).getElements().clear(); }
			TileEntityChameleon chameleon = (TileEntityChameleon)tile;
			if (chameleon.getClonedBlock() != null)
			{
				// Rebuilds the hit data at the cloned position so the default provider describes
				// the copied block and state instead of the chameleon.
				data = new ProbeHitData(chameleon.getClonedPos(), data.getHitVec(), data.getSideHit());
				defaultProbeInfoProvider.addProbeInfo(mode, probeInfo, player, world, chameleon.getClonedState(), data);
			}
		}
	}

	public static class GetTheOneProbe implements Function<ITheOneProbe, Void>
	{
		@Override
		@Nullable
		public Void apply(@Nullable ITheOneProbe input)
		{
			if (input != null) { input.registerProvider(INSTANCE); }
			// Returns null because the Void return type has no other value.
			return null;
		}
	}
}
