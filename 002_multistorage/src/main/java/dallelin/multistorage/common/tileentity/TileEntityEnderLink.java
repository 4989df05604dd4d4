/*
 * Tile entity for a chest that stores no items of its own. Every inventory call is passed to a
 * shared chest that ChestHelper picks from the world, an owner key and a three-digit hex code. A
 * player's colour ring hit edits one digit of the code, which points the tile at another chest.
 * Setting an owner makes the chest private: the owner key becomes the lower-case UUID and editing
 * is limited. The tick method animates the lid from a count of users, and the server corrects that
 * count now and then by scanning nearby players.
 */
package dallelin.multistorage.common.tileentity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multistorage.common.enderlink.ChestHelper;
import dallelin.multistorage.common.inventory.ContainerEnderLink;

public class TileEntityEnderLink extends TileEntityBase implements ITickable, IInventory, IRGB16_Tile
{
	/**
	 * Each of the three characters is one hex digit, the colour of one ring.
	 */
	private String code = "000";
	private UUID ownerID = null;
	/**
	 * The value "all", in any case, marks a public chest that everyone shares.
	 */
	private String owner = "all";
	/**
	 * Kept with a stack size of 1 whenever it is read from NBT or through getPersonalItem.
	 */
	private ItemStack personalItem;

	public boolean rayTracing = false;
	public int tracePart = 0;

	public float lidAngle;
	public float prevLidAngle;
	/**
	 * Raised by the open handler and lowered by the close handler. It can drop below zero, and the
	 * open handler resets it to zero when it has.
	 */
	private int numPlayersUsing;
	/**
	 * Counts every tick and is never reset. Only its value modulo 200 matters.
	 */
	private int ticksSinceSync;

	@Override
	public void buildNBT(NBTTagCompound nbtTag)
	{
		// getCode is used so the saved code is always padded and upper-case.
		nbtTag.func_74778_a("code", getCode());
		nbtTag.func_74778_a("owner", owner);

		if (this.ownerID != null)
			nbtTag.func_74778_a("ownerID", this.ownerID.toString());

		if (personalItem != null)
		{
			NBTTagCompound tag = new NBTTagCompound();
			personalItem.func_77955_b(tag);
			nbtTag.func_74782_a("PersonalUpgrade", tag);
		}
	}

	@Override
	public void processNBT(NBTTagCompound nbtTag)
	{
		setCode(nbtTag.func_74779_i("code"));
		owner = nbtTag.func_74779_i("owner");

		if (nbtTag.func_74764_b("ownerID"))
			ownerID = UUID.fromString(nbtTag.func_74779_i("ownerID"));

		if (nbtTag.func_74764_b("PersonalUpgrade"))
		{
			ItemStack stack = ItemStack.func_77949_a(nbtTag.func_74775_l("PersonalUpgrade"));
			// A saved stack of any size is cut back to a single item.
			if (stack != null && stack.field_77994_a != 1) stack.field_77994_a = 1;
			personalItem = stack;
		}
	}

	@Override
	public void buildNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		super.buildNBT_SaveOnly(nbtTag);
	}

	@Override
	public void processNBT_SaveOnly(NBTTagCompound nbtTag) {
		super.processNBT_SaveOnly(nbtTag);
        /*
         * Set the owner from the Username-UUID cache
         */
        if (ownerID != null && UsernameCache.containsUUID(ownerID))
            owner = UsernameCache.getLastKnownUsername(ownerID);
	}

	@Override
	public boolean hasFastRenderer()
	{
		return false;
	}

	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		// A one-block box from the tile position to the position offset by 1 on each axis.
		return new AxisAlignedBB(func_174877_v(), func_174877_v().func_177982_a(1,1,1));
	}

    @Override
    public void func_73660_a() {
        int x = this.field_174879_c.func_177958_n();
        int y = this.field_174879_c.func_177956_o();
        int z = this.field_174879_c.func_177952_p();
        // On a side where field_72995_K is false, the count of users is rebuilt whenever (ticks +
        // x + y + z) is a multiple of 200. Adding the coordinates spreads these scans across ticks
        // for chests at different places.
        this.ticksSinceSync++;

        if (!this.func_145831_w().field_72995_K && this.numPlayersUsing != 0 && (this.ticksSinceSync + x + y + z) % 200 == 0) {
            this.numPlayersUsing = 0;

            // The box reaches five blocks past each face of the block.
            for (EntityPlayer player : this.func_145831_w().func_72872_a(EntityPlayer.class, new AxisAlignedBB(
                    x - 5.0F, y - 5.0F, z - 5.0F, (x + 1) + 5.0F, (y + 1) + 5.0F,
                    (z + 1) + 5.0F))) {
                if (player.field_71070_bA instanceof ContainerEnderLink) {
                    IInventory iinventory = ((ContainerEnderLink) player.field_71070_bA).getChestInventory();

                    // A player counts only if the chest object behind their container is the very
                    // same object getChest returns now, compared by reference.
                    if (iinventory == this.getChest()) {
                        ++this.numPlayersUsing;
                    }
                }
            }
        }

        this.prevLidAngle = this.lidAngle;

        // A sound plays on the tick when users are present and the lid is still fully closed.
        if (this.numPlayersUsing > 0 && lidAngle == 0.0F) {
            this.func_145831_w().func_184148_a(null, x + 0.5D, y + 0.5D, z + 0.5D, SoundEvents.field_187657_V, SoundCategory.BLOCKS, 0.5F, this.func_145831_w().field_73012_v.nextFloat() * 0.1F + 0.9F);
        }

        if ((this.numPlayersUsing == 0 && this.lidAngle > 0.0F) || (this.numPlayersUsing > 0 && this.lidAngle < 1.0F))
        {
            float oldAngle = this.lidAngle;

            if (this.numPlayersUsing > 0) {
                // The lid moves 0.075 per tick, so it opens from 0 to 1 in 14 ticks: 13 steps
                // reach 0.975, and the 14th reaches 1.05, which is clamped to 1.
                this.lidAngle += 0.075F;
            } else
            {
                this.lidAngle -= 0.075F;
            }

            if (this.lidAngle > 1.0F) {
                this.lidAngle = 1.0F;
            }

            float halfOpen = 0.5F;

            // This fires only while the lid closes, on the tick it passes the halfway mark. For
            // example, going from 0.525 to 0.45 plays the second sound once.
            if (this.lidAngle < halfOpen && oldAngle >= halfOpen) {
                this.func_145831_w().func_184148_a(null, x + 0.5D, y + 0.5D, z + 0.5D, SoundEvents.field_187651_T, SoundCategory.BLOCKS, 0.5F, this.func_145831_w().field_73012_v.nextFloat() * 0.1F + 0.9F);
            }

            // The clamp at zero comes after the halfway test, so a step from 0.05 down to -0.025
            // can still be compared against the old angle.
            if (this.lidAngle < 0.0F) {
                this.lidAngle = 0.0F;
            }
        }
    }

	@Override
	public boolean func_145842_c(int id, int type)
	{
		// Event id 1 sets the user count to the event's type value. It is the same id the open and
		// close handlers pass along with numPlayersUsing.
		if (id == 1) { numPlayersUsing = type; return true; }
		else return super.func_145842_c(id, type);
	}

	public boolean isOpen()
	{
		return this.numPlayersUsing > 0;
	}

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing side)
    {
        // Says yes to the item handler capability on every side, with the side ignored.
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, side);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getCapability (Capability<T> capability, EnumFacing side)
    {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return (T)new InvWrapper(getChest());
        else
            return super.getCapability(capability, side);
    }

	//** IInventory Methods **//

    public IInventory getChest() {
        // The chest is looked up again on each call, as in every inventory method below, so a
        // change to the code or owner at once points all of them at another chest.
        return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode());
    }

	@Override
	public int func_70302_i_()
	{
		return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_70298_a(slot, amount);
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_70304_b(index);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_70299_a(slot, stack);
		// The dirty hook called here does nothing in this class.
		func_70296_d();
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d() {}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while the world still holds this same tile at its position and the player's
		// func_70092_e value for the block centre is at most 64.
		return func_145831_w().func_175625_s(func_174877_v()) == this &&
				player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
		if (this.numPlayersUsing < 0) this.numPlayersUsing = 0;

		// Players for whom func_175149_v is true do not change the count. For everyone else the
		// new count is passed with event id 1, and a further world call is made at the same
		// position.
		if (!player.func_175149_v())
		{
			++this.numPlayersUsing;
			this.func_145831_w().func_175641_c(this.func_174877_v(), this.func_145838_q(), 1, this.numPlayersUsing);
			this.func_145831_w().func_175685_c(this.func_174877_v(), this.func_145838_q());
		}
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
		if (!player.func_175149_v())
		{
			// There is no lower bound here, so extra closes can push the count below zero until
			// the next open or server recount.
			--this.numPlayersUsing;
			this.func_145831_w().func_175641_c(this.func_174877_v(), this.func_145838_q(), 1, this.numPlayersUsing);
			this.func_145831_w().func_175685_c(this.func_174877_v(), this.func_145838_q());
		}
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_174887_a_(int id)
	{
		return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_174887_a_(id);
	}

	@Override
	public void func_174885_b(int id, int value)
	{
		ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_174885_b(id, value);
	}

	@Override
	public int func_174890_g()
	{
		return ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_174890_g();
	}

	@Override
	public void func_174888_l()
	{
		ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_174888_l();
	}

	@Override
	public String func_70005_c_()
	{
		// The shared chest's own name, with "EnderChest: " in front of it.
		return "EnderChest: "+ChestHelper.getChest(this.func_145831_w(), this.getOwnerID(), this.getCode()).func_70005_c_();
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation(func_70005_c_());
	}

	//** IRGB16_Tile **//

	public boolean canEdit(EntityPlayer player)
	{
		// A player may edit if the chest is public, if their field_75098_d capability flag is set,
		// or if their UUID matches the stored owner.
		return isPublic() || player.field_71075_bZ.field_75098_d || (this.ownerID != null && this.ownerID.equals(player.func_110124_au()));
	}

	public String getOwnerID()
	{
		// This string is the owner part of the chest lookup key. Public chests use "all", private
		// ones use the lower-case UUID, and a private chest with no UUID falls back to the owner
		// name.
		if (owner.equalsIgnoreCase("all"))
			return "all";
		else
			return (ownerID != null) ? ownerID.toString().toLowerCase() : owner;
	}

	public String getOwnerName()
	{
		if (owner.equalsIgnoreCase("all"))
			return "all";
		else return owner;
	}

	public void setOwner(EntityPlayer player, ItemStack stack)
	{
		personalItem = stack;
		// Sets the owner even when the chest was public, which makes it private from then on.
		owner = player.getDisplayNameString();
		this.ownerID = player.func_110124_au();
	}

    public void setOwner(String username, UUID uuid, ItemStack stack)
    {
        // Owners without a UUID are ignored
        if(uuid != null)
        {
            personalItem = stack;
            owner = username;
            this.ownerID = uuid;
        }
    }

	public ItemStack getPersonalItem()
	{
		if (personalItem != null)
		{
			// Sets the stored stack to a size of 1 in place before returning it.
			if (personalItem.field_77994_a != 1) personalItem.field_77994_a = 1;
			return personalItem;
		}
		else return null;
	}

	public boolean isPublic()
	{
		return owner.equalsIgnoreCase("all");
	}

	public String getCode()
	{
		// Pads on the left to at least three digits and upper-cases, so "a" becomes "00A". Longer
		// codes are not cut down.
		while(code.length() < 3) { code = "0"+code; }
		return code.toUpperCase();
	}

	public void setCode(String hex)
	{
		// Keeps the same form as getCode, so "3f" is stored as "03F".
		while(hex.length() < 3) { hex = "0"+hex; }
		code = hex.toUpperCase();
	}

	public boolean hasError()
	{
		// A private owner with no UUID, for example from NBT saved without "ownerID".
		return (!isPublic() && ownerID == null);
	}

	@Override
	public RGB16 getRGB16(EntityPlayer player)
	{
		int ringHit = getRingHit(player);
		if (ringHit < 0) return null;
		// Reads the hit ring's hex digit as the dye colour index, so a 'B' gives 11.
		int value = Integer.parseInt(""+getCode().charAt(ringHit), 16);
		return new RGB16( EnumDyeColor.func_176764_b(value).func_176610_l() );
	}

	@Override
	public boolean setRGB16(short rgbIndex, EntityPlayer player)
	{
		// The 16-colour index is reduced to a simple colour and then handled like a dye on the
		// ring.
		return doColorRing(EnumDyeColor.func_176764_b( RGB16Helper.getSimpleColor(rgbIndex) ), player);
	}

	public boolean doColorRing(EnumDyeColor toggledColor, EntityPlayer player)
	{
		// Rights are checked before the ray trace, so a player without them never changes the
		// code.
		if (!canEdit(player)) return false;
		int ringHit = getRingHit(player);

		if (ringHit < 0)
		{
			return false;
		}

		// The colour index becomes one upper-case hex digit, as the code holds it, e.g. 11 gives 'B'.
		char charColor = Character.toUpperCase(Integer.toHexString(toggledColor.func_176765_a()).charAt(0));
		char[] charCode = getCode().toCharArray();

		// Choosing the colour the ring already has does nothing and returns false, so no sync is
		// sent.
		if (charCode[ringHit] != charColor)
		{
			charCode[ringHit] = charColor;
			setCode(""+charCode[0]+charCode[1]+charCode[2]);
			Function.syncTile(this);
			return true;
		}

		return false;
	}

	private int getRingHit(EntityPlayer player)
	{
		Function.BlockInfo raytrace = Function.getBlockInfront(func_145831_w(), player, 5.0D);
		// Sub-hits 1 to 3 map to code indices 0 to 2. Anything else, or no block in reach of 5.0,
		// gives -1.
		return (raytrace == null || raytrace.sub < 1 || raytrace.sub > 3) ? -1 : (raytrace.sub - 1);
	}
}
