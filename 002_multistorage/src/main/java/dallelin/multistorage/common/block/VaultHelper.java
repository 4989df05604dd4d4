/*
 * Applies an EnumAction to the vault wall at a position in the player's world, adding or removing
 * a user, then syncs the tile.
 */
package dallelin.multistorage.common.block;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.Function;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;

public class VaultHelper
{
	public enum EnumAction
	{
		ADD_USER, REMOVE_USER;

		public byte getValue() { return (byte) this.ordinal(); }

		/**
		 * Indexes values() directly, so the byte must be an ordinal as made by getValue: 0 for
		 * ADD_USER, 1 for REMOVE_USER.
		 */
		public static EnumAction byValue(byte value) { return values()[value]; }
	}

	/**
	 * Adds or removes a user of the vault wall at the position.
	 */
	public static void processAction(EnumAction action, BlockPos pos, EntityPlayer player, UUID uuid, String info)
	{
		TileEntity tile = player.field_70170_p.func_175625_s(pos);
		// Does nothing without a vault tile at the position or without a UUID.
		if (!(tile instanceof TileEntityVaultBase) || uuid == null) return;
		if (action == EnumAction.ADD_USER) ((TileEntityVaultBase) tile).addUser(uuid, info);
		else ((TileEntityVaultBase) tile).removeUser(uuid);
		Function.syncTile(tile);
	}
}
