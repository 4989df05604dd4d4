// Stand-in for Thaumcraft's API.
package thaumcraft.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import thaumcraft.api.aspects.AspectList;

public class ThaumcraftApi
{
	public static final Map<ItemStack, AspectList> objectTags = new LinkedHashMap<ItemStack, AspectList>();

	public static void registerObjectTag(ItemStack item, AspectList aspects) { objectTags.put(item, aspects); }
}
