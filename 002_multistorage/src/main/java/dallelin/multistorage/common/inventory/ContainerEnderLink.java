package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

import dallelin.multistorage.common.tileentity.TileEntityEnderLink;

/**
 * Opened at a chest the slots go through the tile, so it counts its users; the chest inventory is
 * always the shared chest, which is what the tile compares when it recounts them.
 */
public class ContainerEnderLink extends ContainerStacking
{
	private final IInventory sharedChest;

	public ContainerEnderLink(EntityPlayer player, IInventory chest)
	{
		super(player, chest);
		this.sharedChest = chest instanceof TileEntityEnderLink ? ((TileEntityEnderLink) chest).getChest() : chest;
	}

	/**
	 * The slots still use the inventory given to the constructor; only this accessor returns the
	 * shared chest.
	 */
	@Override
	public IInventory getChestInventory() { return this.sharedChest; }
}
