/*
 * Shows the corer's inventory together with the player's slots, reusing the stacking-chest
 * container.
 */
package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.InventoryPlayer;

import dallelin.multistorage.common.tileentity.TileEntityVaultCorer;

public class ContainerCorer extends ContainerStacking
{
	public ContainerCorer(InventoryPlayer inventory, TileEntityVaultCorer corer)
	{
		super(inventory.field_70458_d, corer.getInventory());
	}
}
