// Stand-in for Minecraft 1.10.2.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemDye;

public class Items
{
	public static final Item field_151133_ar = register("bucket", new ItemBucket(Blocks.field_150350_a));
	public static final Item field_151131_as = register("water_bucket", new ItemBucket(Blocks.field_150355_j));
	public static final Item field_151129_at = register("lava_bucket", new ItemBucket(Blocks.field_150353_l));
	public static final Item field_151100_aR = register("dye", new ItemDye());

	private static Item register(String name, Item item)
	{
		Item.field_150901_e.put(name, item.setRegistryName(name));
		return item;
	}
}
