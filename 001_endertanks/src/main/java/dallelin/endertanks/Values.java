package dallelin.endertanks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;

public class Values
{
	public static Block blockEnderTank;
	public static Item itemEnderBucket;
	public static CreativeTabs tabEnderTanks;
	/** Model names by item name and metadata, for the client. */
	public static final Map<String, String> nameMapper = new HashMap<String, String>();
	/** The 16 dye colours by dye metadata, 0 = white. */
	public static final int[] colorValues = new int[16];

	static
	{
		// Filled once at class load. The index is dye metadata 0 to 15, passed through
		// EnumDyeColor before it picks from ItemDye.field_150922_c.
		for (int meta = 0; meta < 16; meta++) colorValues[meta] = ItemDye.field_150922_c[EnumDyeColor.func_176764_b(meta).func_176767_b()];
	}
}
