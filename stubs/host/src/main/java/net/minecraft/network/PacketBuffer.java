// Stand-in for Minecraft 1.10.2.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer
{
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) { this.buf = buf; }

	public void writeInt(int value) { buf.writeInt(value); }
	public int readInt() { return buf.readInt(); }
	public void writeByte(int value) { buf.writeByte(value); }
	public byte readByte() { return buf.readByte(); }

	public PacketBuffer func_179255_a(BlockPos pos)
	{
		// Three ints are written here, while Minecraft packs the position into one long.
		buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c() { return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()); }

	public PacketBuffer func_179250_a(byte[] array)
	{
		buf.writeInt(array.length).writeBytes(array);
		return this;
	}

	public byte[] func_179251_a()
	{
		byte[] array = new byte[buf.readInt()];
		buf.readBytes(array);
		return array;
	}

	public PacketBuffer func_150786_a(NBTTagCompound tag)
	{
		buf.writeBoolean(tag != null);
		try
		{
			if (tag != null) CompressedStreamTools.write(tag, new ByteBufOutputStream(buf));
		}
		catch (IOException e) { throw new IllegalStateException(e); }

		return this;
	}

	public NBTTagCompound func_150793_b() throws IOException
	{
		return buf.readBoolean() ? CompressedStreamTools.read(new ByteBufInputStream(buf)) : null;
	}
}
