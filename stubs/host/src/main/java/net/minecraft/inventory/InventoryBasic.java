// Stand-in for Minecraft 1.10.2.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryBasic implements IInventory
{
	private final String title;
	private final boolean hasCustomName;
	private final ItemStack[] stacks;

	public InventoryBasic(String title, boolean hasCustomName, int size)
	{
		this.title = title;
		this.hasCustomName = hasCustomName;
		this.stacks = new ItemStack[size];
	}

	@Override
	public int func_70302_i_() { return stacks.length; }

	@Override
	public ItemStack func_70301_a(int index) { return index >= 0 && index < stacks.length ? stacks[index] : null; }

	/**
	 * An index outside the array throws here; Minecraft returns null.
	 */
	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = stacks[index];
		if (stack == null || count <= 0) return null;
		if (stack.field_77994_a <= count) return func_70304_b(index);
		ItemStack part = stack.func_77946_l();
		part.field_77994_a = count;
		stack.field_77994_a -= count;
		func_70296_d();
		return part;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = stacks[index];
		stacks[index] = null;
		func_70296_d();
		return stack;
	}

	/**
	 * Stores the stack as given; Minecraft cuts its size down to the 64 limit.
	 */
	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		stacks[index] = stack;
		func_70296_d();
	}

	@Override
	public int func_70297_j_() { return 64; }

	/**
	 * Notifies nothing here; Minecraft informs its change listeners.
	 */
	@Override
	public void func_70296_d() {}

	@Override
	public boolean func_70300_a(EntityPlayer player) { return true; }

	@Override
	public void func_174889_b(EntityPlayer player) {}

	@Override
	public void func_174886_c(EntityPlayer player) {}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) { return true; }

	@Override
	public int func_174887_a_(int id) { return 0; }

	@Override
	public void func_174885_b(int id, int value) {}

	@Override
	public int func_174890_g() { return 0; }

	@Override
	public void func_174888_l() { Arrays.fill(stacks, null); }

	@Override
	public String func_70005_c_() { return title; }

	@Override
	public boolean func_145818_k_() { return hasCustomName; }

	@Override
	public ITextComponent func_145748_c_() { return hasCustomName ? new TextComponentString(title) : new TextComponentTranslation(title); }
}
