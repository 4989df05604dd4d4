// Stand-in for Minecraft 1.10.2.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	public static final SoundEvent field_187657_V = new SoundEvent();
	public static final SoundEvent field_187651_T = new SoundEvent();
}
