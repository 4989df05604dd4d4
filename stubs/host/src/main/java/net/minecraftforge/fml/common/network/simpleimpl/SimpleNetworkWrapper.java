// Stand-in for Forge 1.10.2.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
	private final Map<Class<?>, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, ?>>();

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side)
	{
		try
		{
			if (side == Side.SERVER) serverHandlers.put(message, (IMessageHandler<IMessage, ?>) handler.newInstance());
		}
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	/**
	 * Runs the server handler at once, in this process, and discards its reply; Forge sends the
	 * packet over the network.
	 */
	public void sendToServer(IMessage message)
	{
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);

		try
		{
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			serverHandlers.get(message.getClass()).onMessage(received, new MessageContext(new NetHandlerPlayServer(Minecraft.func_71410_x().field_71439_g), Side.SERVER));
		}
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}
}
