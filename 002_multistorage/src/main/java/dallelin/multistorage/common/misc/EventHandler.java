/*
 * Loads the shared chests when dimension 0 loads and saves them on each world save; ChestHelper
 * itself skips the client side.
 */
package dallelin.multistorage.common.misc;

import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import dallelin.multistorage.common.enderlink.ChestHelper;

/**
 * The shared chests are loaded and saved with the world.
 */
public class EventHandler
{
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event)
	{
		if (event.getWorld().field_73011_w.getDimension() == 0) ChestHelper.load(event.getWorld());
	}

	@SubscribeEvent
	public void onWorldSave(WorldEvent.Save event)
	{
		// Fires for each saved dimension, so the same file may be written several times per save.
		ChestHelper.save(event.getWorld());
	}
}
