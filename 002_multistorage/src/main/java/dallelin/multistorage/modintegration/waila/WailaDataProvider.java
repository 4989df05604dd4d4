/*
 * Supplies Waila with item stacks and body lines for this mod's storage blocks. callbackRegister
 * is the method named in ModIntegration's Waila register message; it binds the single INSTANCE
 * only to block and tile classes whose blocks exist in Values, and Waila then calls the stack and
 * body methods for those targets.
 */
package dallelin.multistorage.modintegration.waila;

import java.util.ArrayList;
import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.multistorage.Values;
import dallelin.multistorage.common.block.BlockStoneStorage;
import dallelin.multistorage.common.block.BlockVault;
import dallelin.multistorage.common.enderlink.ChestInfoHelper;
import dallelin.multistorage.common.tileentity.IVaultWall;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;
import dallelin.multistorage.modintegration.terraqueous.BlockCloudStorage;

public class WailaDataProvider implements IWailaDataProvider
{
	public static WailaDataProvider INSTANCE = new WailaDataProvider();

	public WailaDataProvider() {}

	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		// The displayed stack is whatever the block's pick-block returns for the looked-at state,
		// hit and position.
		return accessor.getBlock().getPickBlock(accessor.getBlockState(), accessor.getMOP(), accessor.getWorld(), accessor.getPosition(), accessor.getPlayer());
	}

	@Override
	public List<String> getWailaHead(ItemStack itemStack, List<String> currentToolTip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		// Head, tail and NBT hooks hand back their input unchanged.
		return currentToolTip;
	}

	@Override
	public List<String> getWailaBody(ItemStack itemStack, List<String> currentToolTip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		TileEntity tile = accessor.getTileEntity();

		if (tile instanceof IVaultWall)
		{
			// Vault walls get their extra lines built in a fresh list with isSneaking true, then
			// appended; ender links write straight into the tooltip.
			List<String> list = ((IVaultWall)tile).getExtraHudInfo(new ArrayList<String>(), true);
			for (String line : list) { currentToolTip.add(line); }
		}
		else if (tile instanceof TileEntityEnderLink) { ChestInfoHelper.wailaGetChestInfo(currentToolTip, ((TileEntityEnderLink)tile)); }

		return currentToolTip;
	}

	@Override
	public List<String> getWailaTail(ItemStack itemStack, List<String> currentToolTip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return currentToolTip;
	}

	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity te, NBTTagCompound tag, World world, BlockPos pos)
	{
		return tag;
	}

	public static void callbackRegister(IWailaRegistrar registrar)
	{
		// Each registration is guarded by its block's Values entry, so a block that was not set up
		// gets no Waila hooks.
		if (Values.blockEnderLinkChest != null) { registrar.registerBodyProvider(WailaDataProvider.INSTANCE, TileEntityEnderLink.class); }
		if (Values.blockCloudStorage != null) { registrar.registerStackProvider(WailaDataProvider.INSTANCE, BlockCloudStorage.class); }
		if (Values.blockStoneStorage != null) { registrar.registerStackProvider(WailaDataProvider.INSTANCE, BlockStoneStorage.class); }
		if (Values.blockVault != null)
		{
			// Vault walls are matched by interface for body lines, and the vault block class for
			// the stack.
			registrar.registerBodyProvider(WailaDataProvider.INSTANCE, IVaultWall.class);
			registrar.registerStackProvider(WailaDataProvider.INSTANCE, BlockVault.class);
		}
	}
}
