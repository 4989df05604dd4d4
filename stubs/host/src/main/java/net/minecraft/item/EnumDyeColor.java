// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

public enum EnumDyeColor
{
	WHITE("white"), ORANGE("orange"), MAGENTA("magenta"), LIGHT_BLUE("light_blue"), YELLOW("yellow"), LIME("lime"), PINK("pink"), GRAY("gray"), SILVER("silver"), CYAN("cyan"), PURPLE("purple"), BLUE("blue"), BROWN("brown"), GREEN("green"), RED("red"), BLACK("black");

	private final String name;

	EnumDyeColor(String name) { this.name = name; }

	public int func_176765_a() { return ordinal(); }
	public int func_176767_b() { return 15 - ordinal(); }
	public String func_176610_l() { return name; }
	/**
	 * Metadata outside 0 to 15 wraps by masking here, whereas Minecraft falls back to white.
	 */
	public static EnumDyeColor func_176764_b(int meta) { return values()[meta & 15]; }
	public static EnumDyeColor func_176766_a(int damage) { return values()[15 - (damage & 15)]; }
}
