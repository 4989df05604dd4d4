/*
 * Owns one Forge SimpleNetworkWrapper channel for a mod and numbers its packets. initialise must
 * run first: it creates the channel, then calls the subclass's registerPackets, which registers
 * each packet class and handler through registerPacket. Before that the channel is null, so
 * registering or sending fails. Each registration takes the next discriminator (0, 1, 2 and so
 * on), so both sides must register the same packets in the same order.
 */
package dallelin.core.common.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A mod's packet channel; each packet is registered with the side that receives it.
 */
public abstract class PacketPipeline
{
	public enum PacketSide { CLIENT, SERVER }

	private SimpleNetworkWrapper channel;
	private int discriminator = 0;

	public abstract void registerPackets();

	public <T extends PacketBase> void registerPacket(Class<T> packet, Class<? extends IMessageHandler<T, IMessage>> handler, PacketSide side)
	{
		channel.registerMessage(handler, packet, discriminator++, side == PacketSide.SERVER ? Side.SERVER : Side.CLIENT);
	}

	public void initialise(String channelName)
	{
		channel = NetworkRegistry.INSTANCE.newSimpleChannel(channelName);
		registerPackets();
	}

	public void sendPacketToServer(PacketBase packet)
	{
		channel.sendToServer(packet);
	}

	/**
	 * Runs the packet's handler for the side that received it.
	 */
	public static void onMessage(PacketBase packet, MessageContext ctx)
	{
		// On the server the acting player comes from the connection's server handler; on the
		// client it is the local player of the Minecraft singleton.
		if (ctx.side == Side.SERVER) packet.handleServerSide(ctx.getServerHandler().field_147369_b);
		else packet.handleClientSide(Minecraft.func_71410_x().field_71439_g);
	}
}
