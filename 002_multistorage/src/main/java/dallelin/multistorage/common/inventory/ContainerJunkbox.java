/*
 * Builds a junkbox screen with the chest slots first, then a one-slot return area, then the
 * player's main rows and hotbar. On the server, an item put in the return slot is pushed into the
 * chest through the shift-click path. Each sync pass sends changed slots to listeners. When a
 * chest slot changed, it also sends three gauge values as ids 0 to 2, which func_75137_b stores on
 * the client.
 */
package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.multistorage.common.tileentity.TileEntityJunkbox;

public class ContainerJunkbox extends Container
{
	private InventoryCrafting returnSlot = new InventoryCrafting(this,1,1);
	private TileEntityJunkbox chestTile;
	private IInventory chest;
	private EntityPlayer player;

	public int usedSlots;
	/**
	 * Index 0 is the item count in the chest, and index 1 is the capacity, which starts at 64 per
	 * slot.
	 */
	public int[] usedSpace = new int[2];

	public ContainerJunkbox(EntityPlayer player, TileEntityJunkbox tile)
	{
		this.chestTile = tile;
		this.chest = tile.getChest();
		this.player = player;

		chest.func_174889_b(player);

		for (int slotId = 0; slotId < chest.func_70302_i_(); slotId++) this.func_75146_a(new SlotHideable(player.field_70170_p, chest, slotId, 0, 0));

		// The return slot's index equals the chest's slot count, so it sits right after the chest
		// slots.
		this.func_75146_a(new Slot(this.returnSlot, 0, 137, 11));

		int pX = 11, pY = 105;

		for (int row = 0; row < 3; row++)
		{
			for (byte col = 0; col < 9; col++) this.func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, pX + col * 18, pY));

			pY += 18;
		}

		pY += 4;

		for (byte col = 0; col < 9; col++) this.func_75146_a(new Slot(player.field_71071_by, col, pX + col * 18, pY));

		// For example, a 27-slot chest starts at 27 * 64 = 1728.
		this.usedSpace[1] = this.chest.func_70302_i_() * 64;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) { return chest != null && this.chest.func_70300_a(player); }

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		if (this.chest != null) this.chest.func_174886_c(player);
		// The leftover return-slot stack is taken out and handed to the player only on the server
		// side.
		if (!this.player.field_70170_p.field_72995_K)
		{
			ItemStack stack = this.returnSlot.func_70304_b(0);
			if (stack != null) player.func_71019_a(stack, false);
		}
	}

	@Override
	public void func_75130_a(IInventory inventory)
	{
		super.func_75130_a(inventory);

		ItemStack stack = this.returnSlot.func_70301_a(0);

		if (stack != null)
		{
			if (!this.chestTile.func_145831_w().field_72995_K)
			{
				// getChestSize() is used as the clicked slot, which is the return slot when it
				// equals the chest's slot count, and syncing follows at once.
				this.func_82846_b(player, this.chestTile.getChestSize());
				this.func_75142_b();
			}
		}
	}

	@Override
	public void func_75142_b()
	{
		boolean sendBars = false;

		for (int index = 0; index < this.field_75151_b.size(); ++index)
		{
			Slot slot = this.func_75139_a(index);
			ItemStack curStack = slot.func_75211_c();
			ItemStack oldStack = this.field_75153_a.get(index);

			if (!ItemStack.func_77989_b(oldStack, curStack))
			{
				// A copy is cached so that later edits to the live stack still show up as changes.
				ItemStack setStack = curStack == null ? null : curStack.func_77946_l();
				this.field_75153_a.set(index, setStack);

				for (IContainerListener listener : this.field_75149_d)
				{
					listener.func_71111_a(this,index,setStack);
				}

				// Only chest slots move the gauges; player and return slots do not.
				if (slot instanceof SlotHideable)
				{
					this.updateGages(curStack, oldStack);
					sendBars = true;
				}
			}
		}

		if (sendBars)
		{
			for (IContainerListener listener : this.field_75149_d)
			{
				listener.func_71112_a(this, 0, this.usedSlots);
				listener.func_71112_a(this, 1, this.usedSpace[0]);
				listener.func_71112_a(this, 2, this.usedSpace[1]);
			}
		}
	}

	/**
	 * Emptying a slot takes the old stack's func_77976_d() off capacity and adds back 64, filling
	 * does the reverse, and replacing swaps old values for new. Example: in a 27-slot chest, 10
	 * items with func_77976_d() of 16 put into an empty slot give usedSlots 1, usedSpace[0] 10 and
	 * usedSpace[1] 1728 - 64 + 16 = 1680. Math.max keeps each value from going below zero.
	 */
	private void updateGages(ItemStack curStack, ItemStack oldStack)
	{
		if (curStack == null && oldStack != null)
		{
			this.usedSlots = Math.max(0, this.usedSlots - 1);
			this.usedSpace[0] = Math.max(0, this.usedSpace[0] - oldStack.field_77994_a);
			this.usedSpace[1] = Math.max(0, this.usedSpace[1] - oldStack.func_77976_d());
			this.usedSpace[1] += 64;
		}
		else if (curStack != null)
		{

			if (oldStack == null)
			{
				this.usedSlots += 1;
				this.usedSpace[0] += curStack.field_77994_a;
				this.usedSpace[1] = Math.max(0, this.usedSpace[1] - 64);
				this.usedSpace[1] += curStack.func_77976_d();
			}
			else
			{
				this.usedSpace[0] = Math.max(0, this.usedSpace[0] - oldStack.field_77994_a);
				this.usedSpace[0] += curStack.field_77994_a;
				this.usedSpace[1] = Math.max(0, this.usedSpace[1] - oldStack.func_77976_d());
				this.usedSpace[1] += curStack.func_77976_d();
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public void func_75137_b(int id, int data)
	{
		switch(id)
		{
			case 0: this.usedSlots = data; break;
			case 1: this.usedSpace[0] = data; break;
			case 2: this.usedSpace[1] = data; break;
		}
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotNumber) {
		Slot clickedSlot = this.field_75151_b.get(slotNumber);
		if (clickedSlot != null && clickedSlot.func_75216_d())
		{
			ItemStack itemInSlot = clickedSlot.func_75211_c();

			if (itemInSlot == null) return null;

			ItemStack returnStack = itemInSlot.func_77946_l();
			int lastStorageSlot = this.chest.func_70302_i_();

			if (slotNumber < lastStorageSlot) // --Player clicked from chest inventory into player's inventory
			{
				// Starting at lastStorageSlot + 1 skips the return slot, so items from the chest
				// go only to player slots.
				if (!this.func_75135_a(itemInSlot, lastStorageSlot + 1, this.field_75151_b.size(), true)) {
					return null;
				}
			}
			else if (!this.func_75135_a(itemInSlot, 0, lastStorageSlot, false)) { // --Move from player's inventory into chest.
				return null;
			}

			if (itemInSlot.field_77994_a == 0) {
				clickedSlot.func_75215_d(null);
			}
			else {
				clickedSlot.func_75218_e();
			}

			if (itemInSlot.field_77994_a == returnStack.field_77994_a) {
				return null;
			}


			return returnStack;
		}

		return null;
	}
}
