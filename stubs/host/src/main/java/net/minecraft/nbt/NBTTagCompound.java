// Stand-in for Minecraft 1.10.2.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

	public boolean func_74764_b(String key) { return tagMap.containsKey(key); }
	public void func_74778_a(String key, String value) { tagMap.put(key, value); }
	public void func_74768_a(String key, int value) { tagMap.put(key, value); }
	public void func_74774_a(String key, byte value) { tagMap.put(key, value); }
	public void func_74777_a(String key, short value) { tagMap.put(key, value); }
	public void func_74782_a(String key, NBTBase value) { tagMap.put(key, value); }
	public String func_74779_i(String key) { Object value = tagMap.get(key); return value instanceof String ? (String) value : ""; }
	public int func_74762_e(String key) { return number(key).intValue(); }
	public byte func_74771_c(String key) { return number(key).byteValue(); }
	public short func_74765_d(String key) { return number(key).shortValue(); }
	public NBTTagCompound func_74775_l(String key) { Object value = tagMap.get(key); return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound(); }
	/**
	 * The type argument is ignored here; Minecraft gives an empty list when the stored list holds
	 * another tag type.
	 */
	public NBTTagList func_150295_c(String key, int type) { Object value = tagMap.get(key); return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList(); }

	private Number number(String key)
	{
		Object value = tagMap.get(key);
		return value instanceof Number ? (Number) value : 0;
	}

	@Override
	byte getId() { return 10; }

	@Override
	void write(DataOutput output) throws IOException
	{
		for (Map.Entry<String, Object> entry : tagMap.entrySet())
		{
			output.writeByte(typeOf(entry.getValue()));
			output.writeUTF(entry.getKey());
			writeValue(output, entry.getValue());
		}

		output.writeByte(0);
	}

	@Override
	void read(DataInput input) throws IOException
	{
		tagMap.clear();
		for (byte type; (type = input.readByte()) != 0;) tagMap.put(input.readUTF(), readValue(input, type));
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> entry : tagMap.entrySet()) copy.tagMap.put(entry.getKey(), copyValue(entry.getValue()));
		return copy;
	}

	@Override
	public boolean equals(Object other) { return other instanceof NBTTagCompound && ((NBTTagCompound) other).tagMap.equals(tagMap); }

	@Override
	public int hashCode() { return tagMap.hashCode(); }
}
