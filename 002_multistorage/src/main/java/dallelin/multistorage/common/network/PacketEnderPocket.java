/*
 * Sends one flag from the client to the server. The server handler opens either the player's ender
 * chest screen or, when the held item names a shared chest, that chest's screen. The empty
 * constructor lets the network layer build a blank packet before fromBytes fills it.
 */
package dallelin.multistorage.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.network.PacketBase;
import dallelin.multistorage.MultiStorage;
import dallelin.multistorage.common.enderlink.ChestHelper;

/**
 * Asks the server to open the player's ender chest (screen 6), or the shared chest that the held
 * ender-link chest names (screen 8).
 */
public class PacketEnderPocket extends PacketBase
{
	private boolean wantedChest;

	public PacketEnderPocket() {}

	public PacketEnderPocket(boolean wantedChest)
	{
		this.wantedChest = wantedChest;
	}

	@Override
	public void toBytes(PacketBuffer buffer)
	{
		// Written as a single byte, 1 for true; fromBytes reads any other value as false.
		buffer.writeByte(wantedChest ? 1 : 0);
	}

	@Override
	public void fromBytes(PacketBuffer buffer)
	{
		wantedChest = buffer.readByte() == 1;
	}

	@Override
	public void handleClientSide(EntityPlayer player) {} //Client Receive

	@Override
	public void handleServerSide(EntityPlayer player) //Server Receive
	{
		// The held item is checked again on the server, so no screen opens when the main hand
		// holds no ender-link chest; position 0,0,0 is passed in place of a block.
		if (!wantedChest || ChestHelper.getWantedChest(player) != null) player.openGui(MultiStorage.instance, wantedChest ? 8 : 6, player.field_70170_p, 0, 0, 0);
	}

	public static class Handler implements IMessageHandler<PacketEnderPocket,IMessage>
	{
		@Override
		public IMessage onMessage(PacketEnderPocket packet, MessageContext ctx)
		{
			NetworkHandler.onMessage(packet, ctx);
			return null;
		}
	}
}
