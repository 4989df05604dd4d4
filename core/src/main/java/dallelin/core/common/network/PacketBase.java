/*
 * Lets packet classes write and read their fields through Minecraft's PacketBuffer and act on
 * either side once the packet is received. The ByteBuf calls that Forge makes are wrapped and
 * forwarded, so subclasses implement only the PacketBuffer versions. Strings travel as UTF-8
 * bytes, and readString must run at the same point in the field order where writeString ran.
 */
package dallelin.core.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public abstract class PacketBase implements IMessage
{
	public abstract void toBytes(PacketBuffer buffer);
	public abstract void fromBytes(PacketBuffer buffer);
	public abstract void handleClientSide(EntityPlayer player);
	public abstract void handleServerSide(EntityPlayer player);

	@Override
	public void toBytes(ByteBuf buf) { toBytes(new PacketBuffer(buf)); }

	@Override
	public void fromBytes(ByteBuf buf) { fromBytes(new PacketBuffer(buf)); }

	/**
	 * A null text is written as an empty one.
	 */
	protected void writeString(PacketBuffer buffer, String text)
	{
		buffer.func_179250_a((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
	}

	protected String readString(PacketBuffer buffer)
	{
		return new String(buffer.func_179251_a(), StandardCharsets.UTF_8);
	}
}
