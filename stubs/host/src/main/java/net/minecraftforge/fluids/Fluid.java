// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Fluid
{
	private static final SoundEvent FILL = new SoundEvent(new ResourceLocation("item.bucket.fill"));
	private static final SoundEvent EMPTY = new SoundEvent(new ResourceLocation("item.bucket.empty"));
	private final String fluidName;
	private final Block block;
	private final boolean vaporizes;

	public Fluid(String fluidName, Block block, boolean vaporizes)
	{
		this.fluidName = fluidName;
		this.block = block;
		this.vaporizes = vaporizes;
	}

	public String getName() { return fluidName; }
	public Block getBlock() { return block; }
	public String getLocalizedName(FluidStack stack) { return Character.toUpperCase(fluidName.charAt(0)) + fluidName.substring(1); }
	public SoundEvent getFillSound() { return FILL; }
	public SoundEvent getEmptySound() { return EMPTY; }
	public boolean doesVaporize(FluidStack stack) { return vaporizes; }
	public void vaporize(EntityPlayer player, World world, BlockPos pos, FluidStack stack) {}
}
