/*
 * Keeps one vault wall's state: its type, a colour number per face, a list of door positions and
 * an ordered map of user UUIDs to names. buildNBT writes the type as its ordinal, each colour as a
 * byte keyed by face number, and doors and users as lists of small compounds. processNBT reads the
 * same keys back and empties both collections before refilling them, so a load replaces what the
 * tile held. Of the setters, recolor is the one that syncs the tile to clients after a change.
 */
package dallelin.multistorage.common.tileentity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;

import dallelin.core.common.Function;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multistorage.common.block.BlockVault;

/**
 * A vault wall: its type, a colour per face, the doors set in it and the users allowed through them.
 */
public class TileEntityVaultBase extends TileEntityBase implements IVaultWall
{
	private BlockVault.EnumType type = BlockVault.EnumType.WALL;
	/**
	 * One slot per EnumFacing value, indexed by the number func_176745_a gives each face. All
	 * slots start at 0, and since they are saved as bytes, only values that fit in a byte survive
	 * a save and load.
	 */
	private final int[] colors = new int[6];
	private final List<BlockPos> doors = new ArrayList<BlockPos>();
	/**
	 * LinkedHashMap keeps the order in which users were first added, and getExtraHudInfo lists
	 * them in that order; adding a known UUID again replaces its name without moving it.
	 */
	private final Map<UUID, String> users = new LinkedHashMap<UUID, String>();

	@Override
	public void buildNBT(NBTTagCompound nbtTag)
	{
		// The ordinal ties saved data to the order of the EnumType constants, because processNBT
		// indexes values() with the stored number.
		nbtTag.func_74774_a("type", (byte) this.type.ordinal());
		for (EnumFacing face : EnumFacing.values()) nbtTag.func_74774_a("color" + face.func_176745_a(), (byte) this.colors[face.func_176745_a()]);
		NBTTagList doorList = new NBTTagList(), userList = new NBTTagList();

		for (BlockPos door : this.doors)
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74768_a("x", door.func_177958_n());
			tag.func_74768_a("y", door.func_177956_o());
			tag.func_74768_a("z", door.func_177952_p());
			doorList.func_74742_a(tag);
		}

		for (Map.Entry<UUID, String> user : this.users.entrySet())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("uuid", user.getKey().toString());
			tag.func_74778_a("name", user.getValue());
			userList.func_74742_a(tag);
		}

		nbtTag.func_74782_a("doors", doorList);
		nbtTag.func_74782_a("users", userList);
	}

	@Override
	public void processNBT(NBTTagCompound nbtTag)
	{
		// A stored value outside the range of EnumType.values() throws
		// ArrayIndexOutOfBoundsException here.
		this.type = BlockVault.EnumType.values()[nbtTag.func_74771_c("type")];
		for (EnumFacing face : EnumFacing.values()) this.colors[face.func_176745_a()] = nbtTag.func_74771_c("color" + face.func_176745_a());
		NBTTagList doorList = nbtTag.func_150295_c("doors", 10), userList = nbtTag.func_150295_c("users", 10);
		// Clearing first makes a load replace the current doors and users instead of appending to
		// them.
		this.doors.clear();
		this.users.clear();
		for (int index = 0; index < doorList.func_74745_c(); index++) this.doors.add(new BlockPos(doorList.func_150305_b(index).func_74762_e("x"), doorList.func_150305_b(index).func_74762_e("y"), doorList.func_150305_b(index).func_74762_e("z")));
		// A malformed uuid string makes UUID.fromString throw; a UUID listed twice keeps the later
		// name.
		for (int index = 0; index < userList.func_74745_c(); index++) this.users.put(UUID.fromString(userList.func_150305_b(index).func_74779_i("uuid")), userList.func_150305_b(index).func_74779_i("name"));
	}

	@Override
	public IBlockState getActualState(IBlockState state) { return state; }

	@Override
	public void wallPoured(BlockVault.EnumType type, ItemStack stack) { this.type = type; }

	/**
	 * Drops the doors whose block has gone.
	 */
	@Override
	public void verifyDoors()
	{
		// Loops over a copy so that removing from this.doors during the loop cannot throw
		// ConcurrentModificationException; a position is dropped when the world check on it
		// returns true.
		for (BlockPos door : new ArrayList<BlockPos>(this.doors)) if (this.func_145831_w().func_175623_d(door)) this.doors.remove(door);
	}

	/**
	 * With no doors the wall reports inactive, so removing or verifying away the last door turns
	 * it off.
	 */
	@Override
	public boolean isActive() { return !this.doors.isEmpty(); }

	@Override
	public boolean containsDoor(BlockPos pos) { return this.doors.contains(pos); }

	@Override
	public void addDoor(BlockPos pos) { if (!this.doors.contains(pos)) this.doors.add(pos); }

	@Override
	public void removeDoor(BlockPos pos) { this.doors.remove(pos); }

	@Override
	public boolean recolor(EnumFacing face, EnumDyeColor toggledColor)
	{
		// Returns false without syncing when the face already holds that colour.
		if (this.colors[face.func_176745_a()] == toggledColor.func_176765_a()) return false;
		this.colors[face.func_176745_a()] = toggledColor.func_176765_a();
		Function.syncTile(this);
		return true;
	}

	public void addUser(UUID uuid, String name) { this.users.put(uuid, name); }

	public void removeUser(UUID uuid) { this.users.remove(uuid); }

	/**
	 * The door count, and with control the users.
	 */
	@Override
	public List<String> getExtraHudInfo(List<String> info, boolean control)
	{
		info.add(I18n.func_74837_a("info.multistorage.vault.doors.txt", this.doors.size()));
		// Each name gets a leading space and is listed only when control is true.
		if (control) for (String name : this.users.values()) info.add(" " + name);
		return info;
	}
}
