// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class ItemStack
{
	public int field_77994_a;
	private final Item item;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;
	private final ICapabilityProvider capabilities;

	public ItemStack(Block block) { this(block, 1, 0); }
	public ItemStack(Block block, int size, int meta) { this(Item.func_150898_a(block), size, meta); }
	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int meta)
	{
		this.item = item;
		this.field_77994_a = size;
		// Negative damage is kept as given here, while Minecraft clamps it to zero.
		this.itemDamage = meta;
		this.capabilities = item.initCapabilities(this, null);
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		Item item = Item.field_150901_e.get(nbt.func_74779_i("id"));
		if (item == null) return null;
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));

		if (nbt.func_74764_b("tag"))
		{
			stack.stackTagCompound = nbt.func_74775_l("tag");
			item.func_179215_a(stack.stackTagCompound);
		}

		return stack;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74778_a("id", item.getRegistryName().toString());
		nbt.func_74774_a("Count", (byte) field_77994_a);
		nbt.func_74777_a("Damage", (short) itemDamage);
		if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound);
		return nbt;
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		return a == null || b == null ? a == b : a.field_77994_a == b.field_77994_a && a.func_179549_c(b);
	}

	/** Same item, damage and tag, whatever the sizes. */
	public boolean func_179549_c(ItemStack other)
	{
		// Minecraft's version compares only item and damage; this stub also requires equal tags.
		return item == other.item && itemDamage == other.itemDamage && Objects.equals(stackTagCompound, other.stackTagCompound);
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
		return copy;
	}

	public Item func_77973_b() { return item; }
	public int func_77952_i() { return itemDamage; }
	public void func_77964_b(int meta) { this.itemDamage = meta; }
	public int func_77976_d() { return item.getItemStackLimit(this); }
	public NBTTagCompound func_77978_p() { return stackTagCompound; }
	public void func_77982_d(NBTTagCompound nbt) { this.stackTagCompound = nbt; }
	public boolean func_77942_o() { return stackTagCompound != null; }
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return capabilities != null && capabilities.hasCapability(capability, facing); }
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return capabilities == null ? null : capabilities.getCapability(capability, facing); }
}
