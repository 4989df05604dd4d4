// Stand-in for Minecraft 1.10.2.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	abstract byte getId();
	abstract void write(DataOutput output) throws IOException;
	abstract void read(DataInput input) throws IOException;
	public abstract NBTBase func_74737_b();

	static byte typeOf(Object value)
	{
		if (value instanceof NBTBase) return ((NBTBase) value).getId();
		if (value instanceof Byte) return 1;
		if (value instanceof Short) return 2;
		return (byte) (value instanceof Integer ? 3 : 8);
	}

	static void writeValue(DataOutput output, Object value) throws IOException
	{
		switch (typeOf(value))
		{
			case 1: output.writeByte((Byte) value); break;
			case 2: output.writeShort((Short) value); break;
			case 3: output.writeInt((Integer) value); break;
			case 8: output.writeUTF((String) value); break;
			default: ((NBTBase) value).write(output);
		}
	}

	static Object readValue(DataInput input, byte type) throws IOException
	{
		switch (type)
		{
			case 1: return input.readByte();
			case 2: return input.readShort();
			case 3: return input.readInt();
			case 8: return input.readUTF();
		}

		// Only ids 1, 2, 3, 8, 9 and 10 exist here; any other id is read as a compound, unlike
		// Minecraft, which has more tag types.
		NBTBase tag = type == 9 ? new NBTTagList() : new NBTTagCompound();
		tag.read(input);
		return tag;
	}

	static Object copyValue(Object value) { return value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value; }
}
