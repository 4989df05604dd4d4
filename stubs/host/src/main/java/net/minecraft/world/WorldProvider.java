// Stand-in for Minecraft 1.10.2.
package net.minecraft.world;

public class WorldProvider
{
	public boolean field_76575_d;
	private int dimensionId;

	public int getDimension() { return dimensionId; }
	public void setDimension(int dimension) { this.dimensionId = dimension; }

	public boolean func_177500_n() { return field_76575_d; }
}
