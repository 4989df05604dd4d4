/*
 * Bucket item linked to a tank by the owner ID and code stored on its stack. Right-click traces
 * the player's view. Sneaking on an ender tank relinks the bucket to that tank, sneaking on
 * anything else pours up to 1000 units out through placeLiquid, and normal use draws up to 1000
 * units in through pickupLiquid. When nothing is hit or nothing is picked up, the server sends the
 * tank's contents to the player. Both transfer methods try a capability fluid handler first, then
 * a legacy handler tile, then a fluid block in the world.
 */
package dallelin.endertanks.common.item;

import com.google.common.base.Strings;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.CapabilityHelper;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.item.ItemMulti;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ItemEnderBucket extends ItemMulti implements IColored
{
	public ItemEnderBucket()
	{
		super("ItemEnderBucket", Values.nameMapper);
		// A stack size of 1 matters: EnderFluidHandlerItemStack fills only a stack holding exactly
		// one item.
		this.field_77777_bU = 1;
		this.field_77787_bX = true;
		this.func_77637_a(Values.tabEnderTanks);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> list)
	{
		// One ownerless stack per base code.
		for (String code : StackHelper.BASECODES) list.add(StackHelper.create(item, code, null));
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		boolean isSneaking = player.func_70093_af();
		// The trace hits liquids only when the player is not sneaking, so normal use can target a
		// source block.
		RayTraceResult mop = func_77621_a(world, player, !isSneaking);
		BlockPos pos = mop != null ? mop.func_178782_a() : null;
		boolean hitTypeBlock = mop != null && mop.field_72313_a == RayTraceResult.Type.BLOCK;
		EnumFacing facing = mop != null ? mop.field_178784_b : EnumFacing.func_176741_a(world.field_73012_v);


		if (isSneaking && pos != null)
		{
			if (world.func_180495_p(pos).func_177230_c() == Values.blockEnderTank)
			{
				TileEntityEnderTank tankTile = (TileEntityEnderTank) world.func_175625_s(pos);
				// On the server, a tank with an error sends link error 2 and a tank the player may
				// not edit sends 1; the client sends nothing. Only the editable case returns a new
				// stack linked to the tank's code and owner, replacing the held one.
				if (tankTile.hasError()) { if (!world.field_72995_K) TankInfoHelper.sendLinkError(player, 2); }
				else if (tankTile.canEdit(player)) return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, StackHelper.create(this, tankTile.getCode(), tankTile.getOwnerID()));
				else { if (!world.field_72995_K) TankInfoHelper.sendLinkError(player, 1); }
			}
			else placeLiquid(stack, player, world, pos, facing, hitTypeBlock);
		}
		else if (pos == null || !pickupLiquid(stack, player, world, pos, facing, hitTypeBlock))
		{
			// Reached when nothing was hit, including while sneaking, or when pickup moved
			// nothing; only the server reports the tank info.
			if (!world.field_72995_K)
			{
				String ownerID = StackHelper.getOwnerID(stack), code = StackHelper.getCode(stack);
				// Reads the tank with the side flag false, matching this server-only branch.
				TankInfoHelper.sendTankInfo(player, TankHelper.getTank(ownerID, code, false).getFluid(), StackHelper.getOwnerName(stack), ownerID, code);
			}
		}

		// Every path except relinking returns the held stack, since fluid moves in the tank rather
		// than on the stack.
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}

	private boolean pickupLiquid(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing facing, boolean hitTypeBlock)
	{
		TileEntity hitTile = world.func_175625_s(pos);
		FluidTank bucketTank = TankHelper.getTank(StackHelper.getOwnerID(stack), StackHelper.getCode(stack), world.field_72995_K);
		FluidStack bucketLiquid = bucketTank.getFluid();
		// Room to take is at most 1000, and less when the tank is nearly full, e.g. a capacity of
		// 16000 holding 15400 gives 600; an empty tank asks for 1000.
		int getAmount = bucketLiquid != null ? Math.min(1000, bucketTank.getCapacity() - bucketLiquid.amount) : 1000;

		if (CapabilityHelper.isFluidContainer(hitTile, facing))
		{
			IFluidHandler fromHandler = CapabilityHelper.getFluidHandler(hitTile, facing);

			if (fromHandler != null)
			{
				// Simulate first: drain what the source offers, ask the tank how much of it fits,
				// and only then drain exactly that amount for real, so neither side loses fluid.
				FluidStack getLiquid = fromHandler.drain(getAmount, false);
				int used = bucketTank.fill(getLiquid, false);

				if (used > 0)
				{
					bucketTank.fill(fromHandler.drain(used, true), true);
					world.func_184133_a(player, pos, getLiquid.getFluid().getFillSound(), SoundCategory.BLOCKS, 1.0f, 1.0f);
					return true;
				}
			}
		}
		else if (hitTile instanceof net.minecraftforge.fluids.IFluidHandler)
		{
			FluidStack getLiquid = ((net.minecraftforge.fluids.IFluidHandler) hitTile).drain(facing, getAmount, false);					// Note the difference: legacy tiles implement net.minecraftforge.fluids.IFluidHandler, whereas capability containers use net.minecraftforge.fluids.capability.IFluidHandler
			// Same simulate-then-commit order as the capability branch above.
			int used = bucketTank.fill(getLiquid, false);

			if (used > 0)
			{
				bucketTank.fill(((net.minecraftforge.fluids.IFluidHandler) hitTile).drain(facing, used, true), true);
				world.func_184133_a(player, pos, getLiquid.getFluid().getFillSound(), SoundCategory.BLOCKS, 1.0f, 1.0f);
				return true;
			}
		}
		else if (getAmount >= 1000 && hitTypeBlock)
		{
			// World blocks are taken only when a full 1000 fits and a block was hit, and only if
			// the player may mine that position.
			if (!world.canMineBlockBody(player, pos)) return false;
			Block block = world.func_180495_p(pos).func_177230_c();
			FluidStack getLiquid = null;

			// Forge fluid blocks report their own drainable amount; other blocks with a registered
			// fluid count as a full 1000.
			if (block instanceof IFluidBlock) getLiquid = ((IFluidBlock) block).drain(world, pos, false);
			else
			{
				Fluid fluid = FluidRegistry.lookupFluidForBlock(block);
				if (fluid != null) getLiquid = new FluidStack(fluid, 1000);
			}

			// Creative players may pick up any fluid; others need an empty tank or the same fluid,
			// with room already checked through getAmount.
			if (getLiquid != null && (player.field_71075_bZ.field_75098_d || bucketLiquid == null || bucketLiquid.amount == 0 || getLiquid.isFluidEqual(bucketLiquid)))
			{
				// The world and the tank change only on the server, while the sound plays on both
				// sides.
				if (!world.field_72995_K)
				{
					if (block instanceof IFluidBlock) ((IFluidBlock) block).drain(world, pos, true);
					else Function.removeBlock(world, pos, true);

					// In creative the block is removed but the tank is not filled.
					if (!player.field_71075_bZ.field_75098_d) bucketTank.fill(getLiquid, true);
				}

				world.func_184133_a(player, pos, getLiquid.getFluid().getFillSound(), SoundCategory.BLOCKS, 1.0f, 1.0f);
				return true;
			}
		}

		return false;
	}

	private void placeLiquid(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing facing, boolean hitTypeBlock)
	{
		TileEntity hitTile = world.func_175625_s(pos);
		FluidTank bucketTank = TankHelper.getTank(StackHelper.getOwnerID(stack), StackHelper.getCode(stack), world.field_72995_K);
		FluidStack bucketLiquid = bucketTank.getFluid();
		// Pours at most 1000 and nothing from an empty tank: 400 stored gives 400.
		int putAmount = bucketLiquid != null ? Math.min(1000, bucketLiquid.amount) : 0;

		if (CapabilityHelper.isFluidContainer(hitTile, facing))
		{
			IFluidHandler toHandler = CapabilityHelper.getFluidHandler(hitTile, facing);

			if (toHandler != null)
			{
				// Same simulate-then-commit order as pickupLiquid: the tank's offer is tested
				// against the target before anything is drained.
				FluidStack putLiquid = bucketTank.drain(putAmount, false);
				int used = toHandler.fill(putLiquid, false);

				if (used > 0)
				{
					toHandler.fill(bucketTank.drain(used, true), true);
					world.func_184133_a(player, pos, putLiquid.getFluid().getEmptySound(), SoundCategory.BLOCKS, 1.0f, 1.0f);
					return;
				}
			}
		}
		else if (hitTile instanceof net.minecraftforge.fluids.IFluidHandler)
		{
			FluidStack putLiquid = bucketTank.drain(putAmount, false);
			int used = ((net.minecraftforge.fluids.IFluidHandler)hitTile).fill(facing, putLiquid, false);

			if (used > 0)
			{
				((net.minecraftforge.fluids.IFluidHandler)hitTile).fill(facing, bucketTank.drain(used, true), true);
				world.func_184133_a(player, pos, putLiquid.getFluid().getEmptySound(), SoundCategory.BLOCKS, 1.0f, 1.0f);
				return;
			}
		}
		else if (putAmount >= 1000 && hitTypeBlock)
		{
			// The fluid goes into the neighbouring position on the clicked face, and only with a
			// full 1000 in the tank.
			BlockPos sPos = pos.func_177972_a(facing);

			// Stops if the player may not edit that position.
			if (!player.func_175151_a(sPos, facing, stack)) return;
			IBlockState sState = world.func_180495_p(sPos);

			// Air or a non-solid block can be replaced; any solid block stops placement.
			if (!world.func_175623_d(sPos) && sState.func_177230_c().func_149688_o(sState).func_76220_a()) return;

			FluidStack placeLiquid = bucketTank.drain(1000, false);

			if (placeLiquid != null)
			{
				// Where the dimension vaporizes water and this fluid vaporizes, the fluid is
				// destroyed at sPos instead of placed, and the server drains the tank unless the
				// player is in creative.
				if (world.field_73011_w.func_177500_n() && placeLiquid.getFluid().doesVaporize(placeLiquid))
				{
					placeLiquid.getFluid().vaporize(player, world, sPos, placeLiquid);
					if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d) bucketTank.drain(placeLiquid, true);
				}
				else
				{
					ItemStack emptyBucket = new ItemStack(Items.field_151133_ar);
					// Placement is handed to a temporary filled vanilla bucket:
					// FluidContainerRegistry fills an empty bucket with the fluid, and that
					// bucket's own right-click places it. A null result means no bucket exists for
					// this fluid, so nothing happens.
					ItemStack phantomBucket = FluidContainerRegistry.fillFluidContainer(placeLiquid, emptyBucket);

					if (phantomBucket != null)
					{
						ActionResult<ItemStack> returnBucket = phantomBucket.func_77973_b().func_77659_a(phantomBucket, world, player, EnumHand.MAIN_HAND);

						// Success is judged by the temporary bucket coming back empty; only then
						// does the sound play and, on the server outside creative, the tank lose
						// the 1000.
						if (ItemStack.func_77989_b(returnBucket.func_188398_b(), emptyBucket))
						{
							world.func_184133_a(player, pos, placeLiquid.getFluid().getEmptySound(), SoundCategory.BLOCKS, 1.0f, 1.0f);

							if (!player.field_71075_bZ.field_75098_d && !world.field_72995_K) bucketTank.drain(placeLiquid, true);
						}
					}
				}
			}
		}
	}

	/** If an owner UUID is stored, also stores the owner's last known name from the username cache. */
	@Override
	public boolean func_179215_a(NBTTagCompound nbt)
	{
		super.func_179215_a(nbt);
		// Only the "owner" key is examined; "all" marks a public bucket and gets no name.
		if (nbt.func_74764_b("owner"))
		{
			String owner = nbt.func_74779_i("owner");

			if (!owner.equals("all"))
			{
				// Any other owner value must be a UUID string, since UUID.fromString throws
				// IllegalArgumentException otherwise.
				UUID uuid = UUID.fromString(owner);
				if (UsernameCache.containsUUID(uuid))
				{
					// A null cached name is stored as an empty string; true is returned only when
					// a name was written.
					nbt.func_74778_a("ownername", Strings.nullToEmpty(UsernameCache.getLastKnownUsername(uuid)));
					return true;
				}
			}
		}

		return false;
	}


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
    {
        // Links the stack's fluid capability to its tank, as the block item does.
        return stack == null ? null : new EnderFluidHandlerItemStack(stack);
    }

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advancedTooltips)
	{
		tooltip.add(" " + Localization.get("info.endertanks.tank.code.txt") + " " + StackHelper.getCode(stack));
		String owner = StackHelper.getOwnerName(stack);
		// A public owner "all" adds no owner line.
		if (!owner.equals("all")) tooltip.add(" \u00a7b[-" + owner + "-]\u00a7r");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int getColorFor(Data data, int index)
	{
		if (index > 0 && index < 4 && data.stack != null)
		{
			// Tint layers 1 to 3 take code characters 0 to 2 as hex digits, e.g. code "00C" gives
			// colorValues[12] on layer 3.
			int value = MathHelper.func_76125_a(Integer.parseInt("" + StackHelper.getCode(data.stack).charAt(index - 1), 16), 0, 16);
			return Values.colorValues[value];
		}

		return 0xffffff;
	}

	@Override
	protected void addToNameMap()
	{
		// Damage 0 is public and 1 private.
		add(0, "", "enderbucket_public", "public");
		add(1, "", "enderbucket_private", "private");
	}
}
