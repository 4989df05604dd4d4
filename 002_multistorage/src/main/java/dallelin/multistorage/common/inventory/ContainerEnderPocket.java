package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.EntityPlayer;

/**
 * The player's own ender chest, opened from anywhere.
 */
public class ContainerEnderPocket extends ContainerStacking
{
	public ContainerEnderPocket(EntityPlayer player)
	{
		// The inventory comes from the player, not from a block.
		super(player, player.func_71005_bN());
	}
}
