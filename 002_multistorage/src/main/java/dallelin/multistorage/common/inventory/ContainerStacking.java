/*
 * Lays out a stacking chest screen with every chest slot first, followed by the player's three
 * main rows and hotbar. On shift-click it moves stacks between those two ranges. The chest is
 * notified of the player on construction and again on close. The annotation and getRowSize expose
 * the container to the invtweaks API as rows of 9.
 */
package dallelin.multistorage.common.inventory;

import invtweaks.api.container.ChestContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

@ChestContainer
public class ContainerStacking extends ContainerHideable
{
	private IInventory chest;

	public ContainerStacking(EntityPlayer player, IInventory tile)
	{
		this.chest = tile;

		this.chest.func_174889_b(player);

		// Chest slots fill indices 0 to size minus one, so player slots begin exactly at the
		// chest's slot count.
		for (int slotId = 0; slotId < tile.func_70302_i_(); slotId++) this.func_75146_a(new SlotHideable(player.field_70170_p, tile, slotId, 0, 0));

		// Chests with fewer than 28 slots place the player rows at y 94, and larger ones at y 148.
		int pX = 20, pY = tile.func_70302_i_() < 28 ? 94 : 148;

		for (int row = 0; row < 3; row++)
		{
			for (byte col = 0; col < 9; col++) this.func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, pX + col * 18, pY));

			pY += 18;
		}

		pY += 4;

		for (byte col = 0; col < 9; col++) this.func_75146_a(new Slot(player.field_71071_by, col, pX + col * 18, pY));
	}

	@ChestContainer.RowSizeCallback
	public int getRowSize()
	{
		return 9;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) { return chest != null && this.chest.func_70300_a(player); }

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		if (this.chest != null) this.chest.func_174886_c(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer entityPlayer, int slotNumber)
	{
		Slot clickedSlot = this.field_75151_b.get(slotNumber);
		if (clickedSlot != null && clickedSlot.func_75216_d())
		{
			ItemStack itemInSlot = clickedSlot.func_75211_c();
			if (itemInSlot == null) { return null; }

			ItemStack returnStack = itemInSlot.func_77946_l();
			int lastStorageSlot = this.chest.func_70302_i_();
			if (slotNumber < lastStorageSlot) // --Player clicked from chest inventory into player's inventory
			{
				// There is no return slot here, so the player range starts at lastStorageSlot
				// itself.
				if (!this.func_75135_a(itemInSlot, lastStorageSlot, this.field_75151_b.size(), true)) return null; //--Merge with existing stacks and tag as reversed!
			}
			else // --Move from player's inventory into chest.
			{
				if (!this.func_75135_a(itemInSlot, 0, lastStorageSlot, false)) return null; //--Now, merge with existing stacks and tag as not reversed!
			}
			if (itemInSlot.field_77994_a == 0) clickedSlot.func_75215_d(null);
			else clickedSlot.func_75218_e();
			if (itemInSlot.field_77994_a == returnStack.field_77994_a) return null;
			return returnStack;
		}
		return null;
	}

	public IInventory getChestInventory() { return this.chest; }
}
