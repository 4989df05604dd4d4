/*
 * Forwards a tile entity class and its id unchanged to Forge's GameRegistry registration.
 */
package dallelin.core.common;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class RegistryHelper
{
	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id)
	{
		GameRegistry.registerTileEntity(tileClass, id);
	}
}
