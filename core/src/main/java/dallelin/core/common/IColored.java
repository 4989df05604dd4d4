package dallelin.core.common;

import net.minecraft.item.ItemStack;

/**
 * Items whose model layers are tinted by index.
 */
public interface IColored
{
	/**
	 * Called once per tinted layer; index is that layer's tint index.
	 */
	int getColorFor(Data data, int index);

	/**
	 * Carries the stack being tinted.
	 */
	public static class Data
	{
		public final ItemStack stack;

		public Data(ItemStack stack)
		{
			this.stack = stack;
		}
	}
}
