/*
 * Builds a 16-bit colour from a dye name through ItemDye's colour array; a name that matches no
 * dye gives 0.
 */
package dallelin.core.common.rgb16;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemDye;

/**
 * A colour packed into 16 bits: 5 red, 6 green, 5 blue.
 */
public class RGB16
{
	public final short value;

	public RGB16(String dyeName)
	{
		int rgb = 0;
		for (EnumDyeColor dye : EnumDyeColor.values()) if (dye.func_176610_l().equals(dyeName)) rgb = ItemDye.field_150922_c[dye.func_176767_b()];
		// Keeps only the top bits of each channel, so 0xFFFFFF gives 0xFFFF.
		this.value = (short) ((rgb >> 19 & 31) << 11 | (rgb >> 10 & 63) << 5 | (rgb >> 3 & 31));
	}
}
