/*
 * Backs a tank block whose fluid lives in a shared store: getTank() looks the FluidTank up through
 * TankHelper by owner key and three-character colour code, so tiles with the same key and code use
 * the same tank. The IFluidHandler methods and the Forge fluid capability both go through
 * getTank() and only work on faces along the block's facing axis. Code, owner and upgrade items
 * pass through buildNBT and processNBT, and the save-only variants add a fluid summary and refresh
 * the owner name. Colour rings let a permitted player change one hex digit of the code per click.
 */
package dallelin.endertanks.common.tileentity;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankHelper;

public class TileEntityEnderTank extends TileEntityBase implements IFluidHandler, IRGB16_Tile
{
	/**
	 * Holds one hex digit per colour ring; getCode and setCode left-pad to three characters and
	 * upper-case, so "a" becomes "00A".
	 */
	private String code = "000";
	private UUID ownerID = null;
	/**
	 * "all", in any case, marks a public tank; otherwise this is the owner's display name.
	 */
	private String owner = "all";
	private ItemStack personalItem; //The item that was placed to personalize the tank
	private final ArrayList<ItemStack> pumpUpgrades = new ArrayList<ItemStack>(); //The currently installed Pump upgrades.
	public boolean rayTracing = false; //Whether the block is currently being ray traced
	public int tracePart = 0; // The part of the block currently being traced
	public long lastclick = 0L; // time of the last click
	
	/**
	 * The code and owner are always written, but ownerID, the upgrade list and the personal item
	 * only when present, so processNBT treats each of those tags as optional.
	 */
	public void buildNBT(NBTTagCompound nbtTag)
	{
		nbtTag.func_74778_a("code", getCode());
		nbtTag.func_74778_a("owner", owner);
		if (ownerID != null) nbtTag.func_74778_a("ownerID", ownerID.toString());
		
		if (!pumpUpgrades.isEmpty())
		{
			NBTTagList listItems = new NBTTagList();
			
			for (ItemStack stack : pumpUpgrades)
			{
				NBTTagCompound compound = new NBTTagCompound();
				stack.func_77955_b(compound);
				listItems.func_74742_a(compound);
			}
			
			nbtTag.func_74782_a("PumpUpgrades", listItems);
		}
		
		if (personalItem != null)
		{
			NBTTagCompound compound = new NBTTagCompound();
			personalItem.func_77955_b(compound);
			nbtTag.func_74782_a("PersonalUpgrade", compound);
		}
	}
	
	public void processNBT(NBTTagCompound nbtTag)
	{
		this.setCode(nbtTag.func_74779_i("code"));
		this.owner = nbtTag.func_74779_i("owner");
		if (nbtTag.func_74764_b("ownerID")) this.ownerID = UUID.fromString(nbtTag.func_74779_i("ownerID"));
		
		if (nbtTag.func_74764_b("PumpUpgrades")) // current data set
		{
			// The list is cleared first so a repeated load replaces the upgrades instead of
			// appending; unreadable entries are skipped and each stack is forced to size 1.
			this.pumpUpgrades.clear();
			
			NBTTagList listItems = nbtTag.func_150295_c("PumpUpgrades", 10);
			
			for (int entry = 0; entry < listItems.func_74745_c(); entry++)
			{
				NBTTagCompound compound = listItems.func_150305_b(entry);
				ItemStack stack = ItemStack.func_77949_a(compound);
				
				if (stack != null)
				{
					if (stack.field_77994_a != 1) stack.field_77994_a = 1;
					this.pumpUpgrades.add(stack);
				}
			}
		}
		else if (nbtTag.func_74764_b("pump")) // older data set to convert
		{
			// This older format stored only a byte count, so each counted upgrade becomes one new
			// stack.
			for (byte x = 0; x < nbtTag.func_74771_c("pump"); x++)
				this.pumpUpgrades.add(new ItemStack(Blocks.field_150331_J));
		}
		
		if (nbtTag.func_74764_b("PersonalUpgrade"))
		{
			ItemStack stack = ItemStack.func_77949_a(nbtTag.func_74775_l("PersonalUpgrade"));
			if (stack != null && stack.field_77994_a != 1) stack.field_77994_a = 1;
			this.personalItem = stack;
		}
	}
	
	@Override
	public void buildNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		super.buildNBT_SaveOnly(nbtTag);
		FluidTankInfo tankInfo = this.getTankInfo();
		
		// Stores the fluid's localized name, amount and tank capacity for display; an empty tank
		// writes "NONE" and no amount or capacity.
		if (tankInfo.fluid != null)
		{
			nbtTag.func_74778_a("liquid", tankInfo.fluid.getFluid().getLocalizedName(tankInfo.fluid));
			nbtTag.func_74768_a("amount", tankInfo.fluid.amount);
			nbtTag.func_74768_a("capacity", this.getTank().getCapacity());
		}
		else nbtTag.func_74778_a("liquid", "NONE");
	}
	
	@Override
	public void processNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		super.processNBT_SaveOnly(nbtTag);
		
		// A UUID known to the username cache replaces the stored display name with the latest
		// cached one.
		if (ownerID != null && UsernameCache.containsUUID(ownerID))
		{
			this.owner = UsernameCache.getLastKnownUsername(ownerID);
		}
	}

	@Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing)
    {
        // A null face is always allowed, so queries without a side still get the tank.
        return (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && canInteractFromFace(facing)) || super.hasCapability(capability, facing);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing)
    {
    	if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && canInteractFromFace(facing))
            return (T) this.getTank();
        return super.getCapability(capability, facing);
    }
	
    private boolean canInteractFromFace(EnumFacing facing)
    {
    	// Axes are compared, not faces, so for a tank facing north both the north and south faces
    	// accept fluid while the other four refuse.
    	EnumFacing tFacing = BlockEnderTank.getFacing(this.func_145831_w().func_180495_p(this.func_174877_v()));
    	return facing == null || tFacing.func_176740_k() == facing.func_176740_k();
    }
	
	public FluidTank getTank()
	{
		// The tank key is the owner key from getOwnerID plus the padded code, together with a flag
		// read from the world.
		return TankHelper.getTank(this.getOwnerID(), this.getCode(), this.func_145831_w().field_72995_K);
	}
	
	@Override
	public int fill(EnumFacing from, FluidStack resource, boolean doFill)
	{
		// Returns 0 for a null resource, a face off the axis, or a fluid type the tank rejects.
		if (resource != null && canInteractFromFace(from)) return (this.getTank().canFillFluidType(resource) ? this.getTank().fill(resource, doFill) : 0);
		return 0;
	}
	
	public FluidStack drain(EnumFacing from, FluidStack resource, boolean doDrain)
	{
		if (resource != null && canInteractFromFace(from)) return (this.getTank().canDrainFluidType(resource) ? this.getTank().drain(resource, doDrain) : null);
		return null;
	}
	
	@Override
	public FluidStack drain(EnumFacing from, int maxDrain, boolean doDrain)
	{
		FluidStack resource = this.getTank().getFluid();
		if (resource == null || maxDrain < 1) return null;
		// Copying keeps the tank's own stack unchanged; the copy gets the requested amount and
		// goes through the typed drain, so the face and type checks apply, e.g. asking for 500
		// from a tank of water drains up to 500 of water.
		resource = resource.copy();
		resource.amount = maxDrain;
		return drain(from, resource, doDrain);
	}
	
	public boolean canFill(EnumFacing from, Fluid fluid)
	{
		return canInteractFromFace(from) && this.getTank().canFill();
	}
	
	public boolean canDrain(EnumFacing from, Fluid fluid)
	{
		return canInteractFromFace(from) && this.getTank().canDrain();
	}
	
	public FluidTankInfo[] getTankInfo(EnumFacing from)
	{
		return new FluidTankInfo[] { this.getTankInfo() };
	}
	
	public FluidTankInfo getTankInfo()
	{
		return this.getTank().getInfo();
	}
	
	// For Fluid Pump upgrades **********
	
	/**
	 * N = Maximum pumping amount in mB
	 */
	public int getPumpCapacity() { return this.pumpUpgrades.isEmpty() ? 250 : (this.pumpUpgrades.size() * 1000); }
	
	/**
	 * N = Current number of pump upgrades installed
	 */
	public byte getPumpUpgradeCount() { return (byte) this.pumpUpgrades.size(); }
	
	/**
	 * Call this to add a pump upgrade to the internal storage. <br>
	 * <b>*NOTE*</b> This does not remove the items from the upgrade slot!
	 */
	public void addPumpUpgrade(ItemStack stack) { this.pumpUpgrades.add(stack); }
	
	//******************
	
	public boolean canEdit(EntityPlayer player)
	{
		// Editing is allowed on a public tank, when a capabilities flag of the player is set, or
		// when the player's UUID equals ownerID.
		return this.isPublic() || (player.field_71075_bZ.field_75098_d) || (ownerID != null && ownerID.equals(player.func_110124_au()));
	}
	
	public String getOwnerID()
	{
		// Public tanks key as "all", owned ones by the lower-case UUID, and a named owner without
		// a UUID falls back to the name, the case hasError reports.
		if (this.owner.equalsIgnoreCase("all")) return "all";
		if (this.ownerID != null) return this.ownerID.toString().toLowerCase();
		return this.owner;
	}
	
	public String getOwnerName()
	{
		if (this.owner.equalsIgnoreCase("all")) return "all";
		else return this.owner;
	}
	
	public void setOwner(EntityPlayer player, ItemStack stack)
	{
		// Overwrites all three fields unconditionally, while the other overload ignores the call
		// when ownerID is null.
		this.personalItem = stack;
		this.owner = player.getDisplayNameString();
		this.ownerID = player.func_110124_au();
	}
	
	public void setOwner(String ownerName, UUID ownerID, ItemStack stack)
	{
		if (ownerID != null)
		{
			this.personalItem = stack;
			this.owner = ownerName;
			this.ownerID = ownerID;
		}
	}
	
	public ItemStack getPersonalItem()
	{
		if (this.personalItem != null)
		{
			// The stored stack itself is reset to size 1 before being returned.
			if (this.personalItem.field_77994_a != 1) this.personalItem.field_77994_a = 1;
			return this.personalItem;
		}
		return null;
	}
	
	public ArrayList<ItemStack> getPumpUpgrades()
	{
		// A new list holding the same stack objects, each forced to size 1, with null entries left
		// out.
		ArrayList<ItemStack> upgrades = new ArrayList<ItemStack>();
		
		if (!this.pumpUpgrades.isEmpty())
		{
			for (ItemStack stack : this.pumpUpgrades)
			{
				if (stack != null)
				{
					if (stack.field_77994_a != 1) stack.field_77994_a = 1;
					upgrades.add(stack);
				}
			}
		}
		
		return upgrades;
	}
	
	public boolean isPublic() { return this.owner.equalsIgnoreCase("all"); }
	
	/**
	 * Pads in place, e.g. "7" becomes "007"; longer codes are not shortened.
	 */
	public String getCode() { while (code.length() < 3) code = "0" + code; return code.toUpperCase(); }
	
	public void setCode(String code) { while (code.length() < 3) code = "0" + code; this.code = code.toUpperCase(); }
	
	public boolean hasError() { return (!this.isPublic() && this.ownerID == null); }

	//##### Color Ring functions
	public RGB16 getRGB16(EntityPlayer player)
	{
		int ring = this.getRingHit(player);
		if (ring < 0) return null;
		// The code digit under the hit ring picks the dye index, e.g. code "0B3" with ring 1 gives
		// 11.
		int value = Integer.parseInt("" + this.getCode().charAt(ring), 16);
		return new RGB16(EnumDyeColor.func_176764_b(value).func_176610_l());
	}
	
	public boolean setRGB16(short rgbIndex, EntityPlayer player)
	{
		return this.doColorRing(EnumDyeColor.func_176764_b(RGB16Helper.getSimpleColor(rgbIndex)), player);
	}
	
	public boolean doColorRing(EnumDyeColor color, EntityPlayer player)
	{
		// Permission is checked before the ring trace; a refused player or a miss returns false.
		if (!this.canEdit(player)) return false;
		
		int ring = this.getRingHit(player);
		
		if (ring >= 0)
		{
			// Dye indexes 0 to 15 map to one upper-case hex digit, as the code holds it, e.g. 11
			// gives 'B'.
			char charColor = Character.toUpperCase(Integer.toHexString(color.func_176765_a()).charAt(0));
			char[] charCode = this.getCode().toCharArray();
			
			// Only a changed digit rewrites the code and syncs the tile, so applying the colour
			// already there returns false and sends nothing.
			if (charCode[ring] != charColor)
			{
				charCode[ring] = charColor;
				this.setCode("" + charCode[0] + charCode[1] + charCode[2]);
				Function.syncTile(this);
				return true;
			}
		}
		
		return false;
	}
	
	private int getRingHit(EntityPlayer player)
	{
		// Traces up to 5.0 blocks from the player; hit parts 1 to 3 map to rings 0 to 2, and
		// anything else gives -1.
		Function.BlockInfo info = Function.getBlockInfront(this.func_145831_w(), player, 5.0D);
		
		if (info != null)
		{
			if (info.sub >= 1 && info.sub <= 3) return (info.sub - 1);
		}
		
		return -1;
	}
}
