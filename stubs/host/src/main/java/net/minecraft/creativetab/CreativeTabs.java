// Stand-in for Minecraft 1.10.2.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	private final String label;

	public CreativeTabs(String label) { this.label = label; }

	public String func_78013_b() { return label; }

	public abstract Item func_78016_d();
}
