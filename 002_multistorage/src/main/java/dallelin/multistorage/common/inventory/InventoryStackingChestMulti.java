/*
 * Joins three optional inventories, top, middle and bottom, into one continuous slot range in that
 * order. Each slot call subtracts the earlier parts' sizes to find the part and its local index.
 * Slots past the end, or in a null part, read as null and ignore writes. Open, close, dirty-mark
 * and clear go to every non-null part, and the whole is usable if any part is. Part sizes are read
 * once, in the constructor.
 */
package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryStackingChestMulti implements IInventory
{
	private IInventory topStorage;
	private IInventory middleStorage;
	private IInventory bottomStorage;
	/**
	 * Slot counts of top, middle and bottom are captured at construction; a null part stays 0 and
	 * so takes no indices.
	 */
	private int[] size = new int[3];

	public InventoryStackingChestMulti(IInventory topStorage, IInventory middleStorage, IInventory bottomStorage)
	{
		this.topStorage = topStorage;
		this.middleStorage = middleStorage;
		this.bottomStorage = bottomStorage;

		if (this.topStorage != null) this.size[0] = this.topStorage.func_70302_i_();
		if (this.middleStorage != null) this.size[1] = this.middleStorage.func_70302_i_();
		if (this.bottomStorage != null) this.size[2] = this.bottomStorage.func_70302_i_();
	}

	/**
	 * For example, 27 + 0 + 54 = 81 when there is no middle part.
	 */
	@Override
	public int func_70302_i_() { return this.size[0] + this.size[1] + this.size[2]; }

	@Override
	public ItemStack func_70301_a(int slotId)
	{
		// With sizes 27, 27 and 27, slot 30 becomes 3 and is read from middle slot 3. Slot 60
		// becomes 33, then 6, and is read from bottom slot 6. Slot 81 ends at 27, which is not
		// below 27, so it gives null.
		if (slotId < this.size[0])
		{
			if (this.topStorage != null) return this.topStorage.func_70301_a(slotId);
		}
		else
		{
			slotId -= this.size[0];
			if (slotId < this.size[1])
			{
				if (this.middleStorage != null) return this.middleStorage.func_70301_a(slotId);
			}
			else
			{
				slotId -= this.size[1];
				if (slotId < this.size[2])
				{
					if (this.bottomStorage != null) return this.bottomStorage.func_70301_a(slotId);
				}
			}
		}

		return null;
	}

	@Override
	public ItemStack func_70298_a(int slotId, int amount)
	{
		// Uses the same index mapping as func_70301_a; slots outside all parts return null.
		if (slotId < this.size[0])
		{
			if (this.topStorage != null) return this.topStorage.func_70298_a(slotId, amount);
		}
		else
		{
			slotId -= this.size[0];
			if (slotId < this.size[1])
			{
				if (this.middleStorage != null) return this.middleStorage.func_70298_a(slotId, amount);
			}
			else
			{
				slotId -= this.size[1];
				if (slotId < this.size[2])
				{
					if (this.bottomStorage != null) return this.bottomStorage.func_70298_a(slotId, amount);
				}
			}
		}

		return null;
	}

	@Override
	public ItemStack func_70304_b(int slotId)
	{
		if (slotId < this.size[0])
		{
			if (this.topStorage != null) return this.topStorage.func_70304_b(slotId);
		}
		else
		{
			slotId -= this.size[0];
			if (slotId < this.size[1])
			{
				if (this.middleStorage != null) return this.middleStorage.func_70304_b(slotId);
			}
			else
			{
				slotId -= this.size[1];
				if (slotId < this.size[2])
				{
					if (this.bottomStorage != null) return this.bottomStorage.func_70304_b(slotId);
				}
			}
		}

		return null;
	}

	@Override
	public void func_70299_a(int slotId, ItemStack stack)
	{
		// Writes to slots outside all parts are dropped.
		if (slotId < this.size[0])
		{
			if (this.topStorage != null) this.topStorage.func_70299_a(slotId, stack);
		}
		else
		{
			slotId -= this.size[0];
			if (slotId < this.size[1])
			{
				if (this.middleStorage != null) this.middleStorage.func_70299_a(slotId, stack);
			}
			else
			{
				slotId -= this.size[1];
				if (slotId < this.size[2])
				{
					if (this.bottomStorage != null) this.bottomStorage.func_70299_a(slotId, stack);
				}
			}
		}
	}

	@Override
	public int func_70297_j_() { return 64; }

	@Override
	public void func_70296_d()
	{
		if (this.topStorage != null) this.topStorage.func_70296_d();
		if (this.middleStorage != null) this.middleStorage.func_70296_d();
		if (this.bottomStorage != null) this.bottomStorage.func_70296_d();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Returns true as soon as one non-null part accepts the player.
		return (this.topStorage != null && this.topStorage.func_70300_a(player)) || (this.middleStorage != null && this.middleStorage.func_70300_a(player)) || (this.bottomStorage != null && this.bottomStorage.func_70300_a(player));
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
		if (this.topStorage != null) this.topStorage.func_174889_b(player);
		if (this.middleStorage != null) this.middleStorage.func_174889_b(player);
		if (this.bottomStorage != null) this.bottomStorage.func_174889_b(player);
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
		if (this.topStorage != null) this.topStorage.func_174886_c(player);
		if (this.middleStorage != null) this.middleStorage.func_174886_c(player);
		if (this.bottomStorage != null) this.bottomStorage.func_174886_c(player);
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// The result depends only on whether the part the slot falls in exists; the stack is not
		// checked, and indices past the end give false.
		if (slotId < this.size[0])
		{
			return this.topStorage != null;
		}
		else
		{
			slotId -= this.size[0];
			if (slotId < this.size[1])
			{
				return this.middleStorage != null;
			}
			else
			{
				slotId -= this.size[1];
				if (slotId < this.size[2])
				{
					return this.bottomStorage != null;
				}
			}
		}
		return false;
	}

	@Override
	public int func_174887_a_(int id) { return 0; }

	@Override
	public void func_174885_b(int id, int value) { }

	@Override
	public int func_174890_g() { return 0; }

	@Override
	public void func_174888_l()
	{
		// Clearing reaches every non-null part.
		if (this.topStorage != null) this.topStorage.func_174888_l();
		if (this.middleStorage != null) this.middleStorage.func_174888_l();
		if (this.bottomStorage != null) this.bottomStorage.func_174888_l();
	}

	@Override
	public String func_70005_c_() { return "inv.stacking.chest"; }

	@Override
	public boolean func_145818_k_() { return false; }

	@Override
	public ITextComponent func_145748_c_() { return func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_()); }

	/**
	 * Builds a new array on each call in top, middle, bottom order, and entries may be null.
	 */
	public IInventory[] getChests() { return new IInventory[] { this.topStorage, this.middleStorage, this.bottomStorage } ; }
}
