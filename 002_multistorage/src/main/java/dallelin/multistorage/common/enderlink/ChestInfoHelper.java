/*
 * Builds three HUD lines for an ender-link chest tile: its code, its owner or a public label, and
 * how many of its slots hold items out of the total.
 */
package dallelin.multistorage.common.enderlink;

import java.util.List;

import net.minecraft.util.text.translation.I18n;

import dallelin.core.client.Localization;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;

/**
 * The ender-link chest lines that the HUDs show.
 */
public class ChestInfoHelper
{
	public static void wailaGetChestInfo(List<String> lines, TileEntityEnderLink tile)
	{
		// Counts the slots that hold items; for example, 5 filled slots in a chest of 27 pass the
		// numbers 5 and 27 to the slots line.
		int used = 0;
		for (int slot = 0; slot < tile.func_70302_i_(); slot++) if (tile.func_70301_a(slot) != null) used++;
		lines.add(Localization.get("info.multistorage.chest.code.txt") + " " + tile.getCode());
		lines.add(Localization.get("info.multistorage.chest.owner.txt") + " " + (tile.isPublic() ? Localization.get("info.multistorage.chest.public.txt") : tile.getOwnerName()));
		lines.add(I18n.func_74837_a("info.multistorage.chest.slots.txt", used, tile.func_70302_i_()));
	}
}
