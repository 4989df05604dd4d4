// Stand-in for Minecraft 1.10.2.
package net.minecraft.util;

public class ResourceLocation
{
	/**
	 * Kept as given, without Minecraft's namespace split or lowercasing.
	 */
	private final String name;

	public ResourceLocation(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
