/*
 * Maps a 16-bit colour to the closest dye by weighted squared channel distance.
 */
package dallelin.core.common.rgb16;

import net.minecraft.item.EnumDyeColor;

public class RGB16Helper
{
	/**
	 * The metadata of the dye colour nearest to the 16-bit colour.
	 */
	public static int getSimpleColor(short rgb)
	{
		int nearest = 0, nearestDistance = Integer.MAX_VALUE;

		for (EnumDyeColor dye : EnumDyeColor.values())
		{
			short other = new RGB16(dye.func_176610_l()).value;
			int red = (rgb >> 11 & 31) - (other >> 11 & 31), green = (rgb >> 5 & 63) - (other >> 5 & 63), blue = (rgb & 31) - (other & 31);
			// Red and blue have 5 bits and green has 6, so the weight 4 (2 squared) puts every
			// channel on the green scale; ties keep the earlier dye because the test is strict.
			int distance = 4 * red * red + green * green + 4 * blue * blue;

			if (distance < nearestDistance)
			{
				nearest = dye.func_176765_a();
				nearestDistance = distance;
			}
		}

		return nearest;
	}
}
