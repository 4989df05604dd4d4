/*
 * Keeps the shared chests in two static maps keyed by owner and code joined with a colon, one map
 * per side, and makes a 27-slot inventory the first time a key is asked for. getWantedChest reads
 * owner and code from a held ender-link chest item, defaulting to all and 000. On the server, load
 * replaces the map from MultiStorage.dat in the save folder and save writes it back. Each chest is
 * stored with its key, its code as the inventory name and its filled slots as a list.
 */
package dallelin.multistorage.common.enderlink;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import dallelin.multistorage.MultiStorage;
import dallelin.multistorage.Values;

/**
 * The shared chests: one 27-slot inventory per owner and code, with client and server kept apart.
 */
public class ChestHelper
{
	/**
	 * Only the server map is loaded and saved; load and save return at once on the client.
	 */
	private static final Map<String, IInventory> serverChests = new HashMap<String, IInventory>();
	private static final Map<String, IInventory> clientChests = new HashMap<String, IInventory>();

	public static IInventory getChest(World world, String ownerID, String code)
	{
		Map<String, IInventory> chests = world.field_72995_K ? clientChests : serverChests;
		String key = ownerID + ":" + code;
		// The code becomes the inventory name, which save later stores as Code.
		if (!chests.containsKey(key)) chests.put(key, new InventoryBasic(code, true, 27));
		return chests.get(key);
	}

	/**
	 * The chest named by the ender-link chest item in the player's main hand, or null.
	 */
	public static IInventory getWantedChest(EntityPlayer player)
	{
		ItemStack stack = player.func_184586_b(EnumHand.MAIN_HAND);
		// Also null when the ender-link chest is disabled, because its block field then stays
		// null.
		if (stack == null || Values.blockEnderLinkChest == null || stack.func_77973_b() != Item.func_150898_a(Values.blockEnderLinkChest)) return null;
		NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		return getChest(player.field_70170_p, tag.func_74764_b("owner") ? tag.func_74779_i("owner") : "all", tag.func_74764_b("code") ? tag.func_74779_i("code") : "000");
	}

	public static NBTTagList writeInventory(IInventory inventory)
	{
		NBTTagList items = new NBTTagList();

		for (int slot = 0; slot < inventory.func_70302_i_(); slot++)
		{
			// Empty slots are skipped, so the list holds only filled slots, each tagged with its
			// index as a Slot byte.
			if (inventory.func_70301_a(slot) == null) continue;
			NBTTagCompound item = inventory.func_70301_a(slot).func_77955_b(new NBTTagCompound());
			item.func_74774_a("Slot", (byte) slot);
			items.func_74742_a(item);
		}

		return items;
	}

	public static void readInventory(IInventory inventory, NBTTagList items)
	{
		// Clears the inventory first, so slots missing from the list end up empty.
		inventory.func_174888_l();
		// The & 255 turns the signed Slot byte back into 0 to 255, undoing the byte cast in
		// writeInventory.
		for (int index = 0; index < items.func_74745_c(); index++) inventory.func_70299_a(items.func_150305_b(index).func_74771_c("Slot") & 255, ItemStack.func_77949_a(items.func_150305_b(index)));
	}

	private static File getFile(World world)
	{
		File worldFolder = world.func_72860_G().func_75765_b().getAbsoluteFile();
		// The proxy picks the save directory from the parent of the world folder.
		return new File(MultiStorage.proxy.getSaveDir(world, worldFolder.getParent()), "MultiStorage.dat");
	}

	public static void load(World world)
	{
		if (world.field_72995_K) return;
		// Cleared before reading, so a world with no file yet starts with no shared chests from an
		// earlier world.
		serverChests.clear();

		try
		{
			NBTTagCompound nbt = CompressedStreamTools.func_74797_a(getFile(world));
			if (nbt == null) return;
			// Type 10 asks for a list of compound tags; other tag types give an empty list.
			NBTTagList chests = nbt.func_150295_c("Chests", 10);

			for (int index = 0; index < chests.func_74745_c(); index++)
			{
				IInventory chest = new InventoryBasic(chests.func_150305_b(index).func_74779_i("Code"), true, 27);
				readInventory(chest, chests.func_150305_b(index).func_150295_c("Items", 10));
				serverChests.put(chests.func_150305_b(index).func_74779_i("Key"), chest);
			}
		}
		catch (IOException e) { throw new IllegalStateException("Cannot read the shared chests", e); }
	}

	public static void save(World world)
	{
		if (world.field_72995_K) return;
		NBTTagList chests = new NBTTagList();

		for (Map.Entry<String, IInventory> entry : serverChests.entrySet())
		{
			NBTTagCompound chest = new NBTTagCompound();
			chest.func_74778_a("Key", entry.getKey());
			chest.func_74778_a("Code", entry.getValue().func_70005_c_());
			chest.func_74782_a("Items", writeInventory(entry.getValue()));
			chests.func_74742_a(chest);
		}

		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Chests", chests);

		try
		{
			getFile(world).getParentFile().mkdirs();
			CompressedStreamTools.func_74795_b(nbt, getFile(world));
		}
		catch (IOException e) { throw new IllegalStateException("Cannot write the shared chests", e); }
	}
}
