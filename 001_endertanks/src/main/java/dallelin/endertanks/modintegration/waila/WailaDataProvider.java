/*
 * Adds Waila tooltip body lines for ender tanks. getNBTData fills the tag with the tank's fluid
 * under "fluid", only when there is one, and its capacity under "capacity". It looks up the tank
 * through TankHelper by owner, code and a flag from the tile's world. getWailaBody reads those
 * keys back and passes them to TankInfoHelper, but only while the "endertanks.showtankdata" option
 * is on. callbackRegister registers the shared instance and that option only when the tank block
 * exists. The head and tail hooks return the tooltip unchanged.
 */
package dallelin.endertanks.modintegration.waila;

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
import net.minecraftforge.fluids.FluidStack;

import dallelin.endertanks.Values;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class WailaDataProvider implements IWailaDataProvider
{
	private static final WailaDataProvider INSTANCE = new WailaDataProvider();

	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return null;
	}

	@Override
	public List<String> getWailaHead(ItemStack stack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return tooltip;
	}

	@Override
	public List<String> getWailaBody(ItemStack stack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		if (config.getConfig("endertanks.showtankdata") && accessor.getTileEntity() instanceof TileEntityEnderTank)
		{
			NBTTagCompound tag = accessor.getNBTData();
			FluidStack fluidStack = null;
			// A missing "fluid" key means getNBTData found no fluid, so fluidStack stays null and
			// is passed on as an empty tank.
			if (tag.func_74764_b("fluid"))
			{
				fluidStack = FluidStack.loadFluidStackFromNBT(tag.func_74775_l("fluid"));
			}

			// The capacity comes from the tag written by getNBTData, not from the client tile.
			TankInfoHelper.wailaGetTankInfo(tooltip, (TileEntityEnderTank) accessor.getTileEntity(), fluidStack, tag.func_74762_e("capacity"));
		}

		return tooltip;
	}

	@Override
	public List<String> getWailaTail(ItemStack stack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return tooltip;
	}

	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity tile, NBTTagCompound tag, World world, BlockPos pos)
	{
		if (tile instanceof TileEntityEnderTank)
    	{
    		TileEntityEnderTank tankTile = (TileEntityEnderTank) tile;
    		final String owner = tankTile.getOwnerID();
    		final String code = tankTile.getCode();
    		// The tank is shared data found by owner and code, not stored in the tile itself; the
    		// third argument comes from the tile's world.
    		FluidStack fluidStack = TankHelper.getTank(owner, code, tile.func_145831_w().field_72995_K).getFluid();
    		// The key is written only for a non-null fluid, and getWailaBody treats its absence as
    		// empty.
    		if (fluidStack != null)
    		{
    			final NBTTagCompound fluid = new NBTTagCompound();
        		fluidStack.writeToNBT(fluid);
        		tag.func_74782_a("fluid", fluid);
    		}

    		// Looks the tank up a second time, by the same owner, code and world flag, to get its
    		// capacity.
    		tag.func_74768_a("capacity", TankHelper.getTank(owner, code, tile.func_145831_w().field_72995_K).getCapacity());
    	}

		return tag;
	}

	public static void callbackRegister(IWailaRegistrar registrar)
	{
		// Without the tank block there is nothing to describe, so neither the config option nor
		// the providers are registered.
		if (Values.blockEnderTank != null)
		{
			registrar.addConfigRemote("EnderTanks", "endertanks.showtankdata", "Show Tank Data");

			// The body provider is keyed by tile class and the NBT provider by block class; both
			// are needed so the body can read the data from getNBTData.
			registrar.registerBodyProvider(INSTANCE, TileEntityEnderTank.class);
			registrar.registerNBTProvider(INSTANCE, BlockEnderTank.class);
		}
	}
}
