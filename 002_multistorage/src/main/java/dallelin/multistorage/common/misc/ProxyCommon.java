/*
 * Common-side proxy that handles setup and hands out server-side containers. setupConfig passes
 * the config file to the ConfigHandler singleton, and registerEventHandlers puts a new
 * EventHandler on the Forge event bus. The rendering hooks are empty and load returns no animation
 * state machine. getServerGuiElement builds the container for a numeric GUI id from the tile at
 * the given coordinates, and getClientGuiElement returns null here.
 */
package dallelin.multistorage.common.misc;

import com.google.common.collect.ImmutableMap;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.animation.ITimeValue;
import net.minecraftforge.common.model.animation.IAnimationStateMachine;
import net.minecraftforge.fml.common.network.IGuiHandler;

import dallelin.multistorage.common.enderlink.ChestHelper;
import dallelin.multistorage.common.inventory.ContainerChameleon;
import dallelin.multistorage.common.inventory.ContainerCorer;
import dallelin.multistorage.common.inventory.ContainerEnderLink;
import dallelin.multistorage.common.inventory.ContainerEnderPocket;
import dallelin.multistorage.common.inventory.ContainerJunkbox;
import dallelin.multistorage.common.inventory.ContainerStacking;
import dallelin.multistorage.common.tileentity.TileEntityChameleon;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;
import dallelin.multistorage.common.tileentity.TileEntityJunkbox;
import dallelin.multistorage.common.tileentity.TileEntityStacking;
import dallelin.multistorage.common.tileentity.TileEntityVaultCorer;

public class ProxyCommon implements IGuiHandler
{
	public void setupConfig(File config)
	{
		ConfigHandler.INSTANCE.setupConfig(config);
	}

	public void renderingPreInit()
	{
	}

	public void renderingInit()
	{
	}

	public void registerEventHandlers()
	{
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}

	public IAnimationStateMachine load(ResourceLocation location, ImmutableMap<String, ITimeValue> parameters)
	{
		return null;
	}

	/**
	 * Appends "/" and the name reached through the world's func_72860_G().func_75765_b() chain to
	 * saveDir, so each world gets its own folder under the given directory.
	 */
	public String getSaveDir(World world, String saveDir)
	{
		return saveDir +"/"+world.func_72860_G().func_75765_b().getName();
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x,y,z);
		TileEntity tile = world.func_175625_s(pos);
		// Ids 1 to 4 all build a stacking container and differ only in which neighbours of pos
		// fill the first and third argument of getMultiBlockInventory: none, the first, the third,
		// or both. Ids 5, 7, 9 and 10 cast the tile, so the tile at x,y,z must be that type or the
		// cast throws. Ids 6 and 8 ignore the position.
		switch(ID)
		{
			case 1: return new ContainerStacking(player, TileEntityStacking.getMultiBlockInventory(null,tile,null));
			case 2: return new ContainerStacking(player, TileEntityStacking.getMultiBlockInventory(world.func_175625_s(pos.func_177984_a()), tile, null));
			case 3: return new ContainerStacking(player, TileEntityStacking.getMultiBlockInventory(null, tile, world.func_175625_s(pos.func_177977_b())));
			case 4: return new ContainerStacking(player, TileEntityStacking.getMultiBlockInventory(world.func_175625_s(pos.func_177984_a()), tile, world.func_175625_s(pos.func_177977_b())));
			case 5: return new ContainerChameleon(player, (TileEntityChameleon)tile);
			case 6: return new ContainerEnderPocket(player);
			case 7: return new ContainerEnderLink(player, (TileEntityEnderLink)tile);
			case 8: return new ContainerEnderLink(player, ChestHelper.getWantedChest(player));
			case 9: return new ContainerJunkbox(player, (TileEntityJunkbox)tile);
			case 10: return new ContainerCorer(player.field_71071_by, (TileEntityVaultCorer)tile);
		}

		// Any id outside 1 to 10 falls through to null.
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		return null;
	}
}
