/*
 * Client-to-server message asking VaultHelper to perform a vault action. It carries a block
 * position, the action, an optional player UUID and an info string. The wire order is position,
 * action byte, UUID string, info string, and toBytes and fromBytes must keep this same order.
 */
package dallelin.multistorage.common.network;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.network.PacketBase;
import dallelin.multistorage.common.block.VaultHelper;

public class PacketVault extends PacketBase
{
	private BlockPos pos;
	private VaultHelper.EnumAction action;
	private UUID uuid;
	private String info;

	public PacketVault() {}

	public PacketVault(BlockPos pos, VaultHelper.EnumAction action, UUID uuid, String info)
	{
		this.pos = pos;
		this.action = action;
		this.uuid = uuid;
		this.info = info;
	}

	@Override
	public void toBytes(PacketBuffer buffer)
	{
		buffer.func_179255_a(pos);
		buffer.writeByte(action.getValue());
		// A missing UUID is sent as an empty string so the field is always there to read.
		writeString(buffer, (uuid==null) ? "" : uuid.toString());
		writeString(buffer, info);
	}

	@Override
	public void fromBytes(PacketBuffer buffer)
	{
		pos = buffer.func_179259_c();
		action = VaultHelper.EnumAction.byValue(buffer.readByte());

		try
		{
			// An empty or malformed UUID string makes fromString throw. The catch swallows it and
			// uuid stays null, so a null UUID survives the round trip.
			uuid = UUID.fromString(readString(buffer));
		}
		catch(Exception e) {}

		info = readString(buffer);
	}

	@Override
	public void handleClientSide(EntityPlayer player) {} //Client Receive

	@Override
	public void handleServerSide(EntityPlayer player) //Server Receive
	{
		// The server passes every field to processAction unchanged, including a null UUID.
		VaultHelper.processAction(action, pos, player, uuid, info);
	}

	public static class Handler implements IMessageHandler<PacketVault,IMessage>
	{
		@Override
		public IMessage onMessage(PacketVault packet, MessageContext ctx)
		{
			NetworkHandler.onMessage(packet, ctx);
			return null;
		}
	}
}
