// Stand-in for Minecraft 1.10.2.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(false);
	public static final Material field_151586_h = new Material(false);
	public static final Material field_151587_i = new Material(false);
	public static final Material field_151576_e = new Material(true);
	public static final Material field_151573_f = new Material(true);
	private final boolean solid;

	public Material(boolean solid) { this.solid = solid; }

	public boolean func_76220_a() { return solid; }
}
