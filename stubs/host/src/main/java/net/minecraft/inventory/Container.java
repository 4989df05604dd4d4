// Stand-in for Minecraft 1.10.2.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	public List<ItemStack> field_75153_a = new ArrayList<ItemStack>();
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slot)
	{
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	public Slot func_75139_a(int index) { return field_75151_b.get(index); }
	/**
	 * Adds only; Minecraft refuses a listener added twice and sends it all slots at once.
	 */
	public void func_75132_a(IContainerListener listener) { field_75149_d.add(listener); }
	public abstract boolean func_75145_c(EntityPlayer player);
	/**
	 * Always null here; Minecraft returns the stack in the slot.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int index) { return null; }
	public void func_75134_a(EntityPlayer player) {}
	public void func_75130_a(IInventory inventory) { func_75142_b(); }

	public void func_75142_b()
	{
		for (int index = 0; index < field_75151_b.size(); index++)
		{
			ItemStack stack = field_75151_b.get(index).func_75211_c();
			if (ItemStack.func_77989_b(field_75153_a.get(index), stack)) continue;
			ItemStack sent = stack == null ? null : stack.func_77946_l();
			field_75153_a.set(index, sent);
			for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, index, sent);
		}
	}

	/** Fills matching stacks in the range first, then the first empty slot; true when anything moved. */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;

		for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++)
		{
			for (int step = 0; step < end - start && stack.field_77994_a > 0; step++)
			{
				Slot slot = field_75151_b.get(reverse ? end - 1 - step : start + step);
				ItemStack target = slot.func_75211_c();

				// Matches items without comparing NBT tags, which Minecraft also requires.
				if (pass == 0 && target != null && stack.func_77976_d() > 1 && target.func_179549_c(stack) && target.field_77994_a < stack.func_77976_d())
				{
					int amount = Math.min(stack.field_77994_a, stack.func_77976_d() - target.field_77994_a);
					target.field_77994_a += amount;
					stack.field_77994_a -= amount;
					slot.func_75218_e();
					moved = true;
				}
				else if (pass == 1 && target == null && slot.func_75214_a(stack))
				{
					slot.func_75215_d(stack.func_77946_l());
					stack.field_77994_a = 0;
					moved = true;
				}
			}
		}

		return moved;
	}
}
