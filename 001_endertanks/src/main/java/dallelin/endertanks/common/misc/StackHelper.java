package dallelin.endertanks.common.misc;

import java.util.UUID;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.UsernameCache;

/**
 * Reads and writes the owner and code that tank items and buckets carry in their tag.
 */
public class StackHelper
{
	/** The one-colour codes, one per dye. */
	public static final String[] BASECODES = { "000", "111", "222", "333", "444", "555", "666", "777", "888", "999", "AAA", "BBB", "CCC", "DDD", "EEE", "FFF" };

	/**
	 * Metadata 0 is public (no owner, or "all"), 1 private.
	 */
	public static ItemStack create(Item item, String code, String ownerID)
	{
		// Null and "all" both mean public and are stored as "all", so the owner tag is never null.
		boolean isPublic = ownerID == null || ownerID.equals("all");
		ItemStack stack = new ItemStack(item, 1, isPublic ? 0 : 1);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("code", code);
		tag.func_74778_a("owner", isPublic ? "all" : ownerID);
		stack.func_77982_d(tag);
		return stack;
	}

	public static String getCode(ItemStack stack)
	{
		// A stack without the tag reads as code "000" and, below, as owner "all".
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b("code") ? stack.func_77978_p().func_74779_i("code") : "000";
	}

	public static String getOwnerID(ItemStack stack)
	{
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b("owner") ? stack.func_77978_p().func_74779_i("owner") : "all";
	}

	/**
	 * The "ownername" tag, else the last known name of the owner UUID, else the "owner" tag as it is.
	 */
	public static String getOwnerName(ItemStack stack)
	{
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("ownername")) return stack.func_77978_p().func_74779_i("ownername");
		UUID uuid = getOwnerUUID(stack);
		// For a public stack this is "all", which the info lines show as the public label.
		return uuid != null && UsernameCache.containsUUID(uuid) ? UsernameCache.getLastKnownUsername(uuid) : getOwnerID(stack);
	}

	/**
	 * Null for a public stack or an owner that is not a UUID.
	 */
	public static UUID getOwnerUUID(ItemStack stack)
	{
		// "all" and plain names such as "Bob" do not parse, so they give null.
		try { return UUID.fromString(getOwnerID(stack)); }
		catch (IllegalArgumentException e) { return null; }
	}

	public static ItemStack getPersonalItem(ItemStack stack)
	{
		// Null when the stack has no PersonalUpgrade tag.
		return stack.func_77942_o() && stack.func_77978_p().func_74764_b("PersonalUpgrade") ? ItemStack.func_77949_a(stack.func_77978_p().func_74775_l("PersonalUpgrade")) : null;
	}
}
