// Stand-in for Forge 1.10.2.
package net.minecraftforge.fluids;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Fluid
{
	private static final SoundEvent FILL = new SoundEvent();
	private static final SoundEvent EMPTY = new SoundEvent();
	private final String fluidName;
	private final boolean vaporizes;

	public Fluid(String fluidName, boolean vaporizes)
	{
		this.fluidName = fluidName;
		this.vaporizes = vaporizes;
	}

	public String getName() { return fluidName; }
	public String getLocalizedName(FluidStack stack) { return Character.toUpperCase(fluidName.charAt(0)) + fluidName.substring(1); }
	public SoundEvent getFillSound() { return FILL; }
	public SoundEvent getEmptySound() { return EMPTY; }
	public boolean doesVaporize(FluidStack stack) { return vaporizes; }
	/**
	 * Does nothing here; Forge plays a fizz sound and spawns smoke.
	 */
	public void vaporize(EntityPlayer player, World world, BlockPos pos, FluidStack stack) {}
}
