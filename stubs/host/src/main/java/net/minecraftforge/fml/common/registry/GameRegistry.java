// Stand-in for Forge 1.10.2.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	/**
	 * Handles only blocks and items here; Forge accepts any registry entry type.
	 */
	public static <K> K register(K object)
	{
		if (object instanceof Block) Block.field_149771_c.put(((Block) object).getRegistryName().toString(), (Block) object);
		else Item.field_150901_e.put(((Item) object).getRegistryName().toString(), (Item) object);
		System.out.println("[GameRegistry] " + (object instanceof Block ? "block " : "item ") + (object instanceof Block ? ((Block) object).getRegistryName() : ((Item) object).getRegistryName()));
		return object;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id)
	{
		TileEntity.func_145826_a(tileClass, id);
		System.out.println("[GameRegistry] tile entity " + id);
	}
}
