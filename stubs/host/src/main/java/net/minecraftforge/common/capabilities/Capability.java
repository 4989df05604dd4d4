// Stand-in for Forge 1.10.2.
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
	private final String name;

	public Capability(String name) { this.name = name; }

	public String getName() { return name; }
}
