// Stand-in for Minecraft 1.10.2.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressedStreamTools
{
	/**
	 * Only the compound body is written here, without the root tag's type byte and name that
	 * Minecraft writes first.
	 */
	public static void write(NBTTagCompound tag, DataOutput output) throws IOException { tag.write(output); }

	public static NBTTagCompound read(DataInput input) throws IOException
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(input);
		return tag;
	}

	public static void func_74795_b(NBTTagCompound tag, File file) throws IOException
	{
		try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) { write(tag, output); }
	}

	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if (!file.exists()) return null;
		try (DataInputStream input = new DataInputStream(new FileInputStream(file))) { return read(input); }
	}
}
