package dallelin.core.common.rgb16;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A tile whose colour, at the part the player looks at, is read and set as a 16-bit colour.
 */
public interface IRGB16_Tile
{
	/**
	 * Takes the player because the colour depends on where they look.
	 */
	RGB16 getRGB16(EntityPlayer player);
	boolean setRGB16(short rgbIndex, EntityPlayer player);
}
