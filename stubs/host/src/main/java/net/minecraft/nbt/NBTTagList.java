// Stand-in for Minecraft 1.10.2.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<Object> tagList = new ArrayList<Object>();

	public void func_74742_a(NBTBase tag) { tagList.add(tag); }
	public int func_74745_c() { return tagList.size(); }
	/**
	 * An index out of range or a non-compound element throws here, whereas Minecraft returns an
	 * empty compound.
	 */
	public NBTTagCompound func_150305_b(int index) { return (NBTTagCompound) tagList.get(index); }

	@Override
	byte getId() { return 9; }

	@Override
	void write(DataOutput output) throws IOException
	{
		output.writeInt(tagList.size());
		for (Object tag : tagList)
		{
			output.writeByte(typeOf(tag));
			writeValue(output, tag);
		}
	}

	@Override
	void read(DataInput input) throws IOException
	{
		tagList.clear();
		for (int count = input.readInt(); count > 0; count--) tagList.add(readValue(input, input.readByte()));
	}

	@Override
	public NBTTagList func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		for (Object tag : tagList) copy.tagList.add(copyValue(tag));
		return copy;
	}

	@Override
	public boolean equals(Object other) { return other instanceof NBTTagList && ((NBTTagList) other).tagList.equals(tagList); }

	@Override
	public int hashCode() { return tagList.hashCode(); }
}
