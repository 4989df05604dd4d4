/*
 * Item form of the ender tank block. The creative listing offers one stack per base code. Placing
 * the block copies the stack's code onto the new TileEntityEnderTank, and its owner too when a
 * personal item is attached. The stack's fluid capability reads the tank for that owner and code,
 * and the tooltip and tint are both derived from the code.
 */
package dallelin.endertanks.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ItemBlockEnderTank extends ItemBlockMulti implements IColored
{
	public ItemBlockEnderTank(Block block)
	{
		super(block, "BlockEnderTank", Values.nameMapper);
		this.field_77787_bX = true;
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> list)
	{
		// Each listed stack is created with no owner.
		for (String code : StackHelper.BASECODES) list.add(StackHelper.create(item, code, null));
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState state)
	{
		if (state.func_177230_c() != Values.blockEnderTank) return false;

		// The tank faces opposite to the clicked side.
		state = state.func_177226_a(BlockEnderTank.FACING, side.func_176734_d());

		if (Function.setBlock(world, pos, state, true) && stack.func_77952_i() >= 0)
		{
			ItemStack personal = StackHelper.getPersonalItem(stack);

			// Damage above 1 is cut to 1 (private) when a personal item is found and to 0 (public)
			// otherwise, e.g. damage 5 without one becomes 0.
			if (stack.func_77952_i() > 1) stack.func_77964_b(personal != null ? 1 : 0);

			// The block at pos is checked again before the tile is configured; if it differs,
			// placement still reports success.
			if (world.func_180495_p(pos).func_177230_c() == Values.blockEnderTank)
			{
				Values.blockEnderTank.func_180633_a(world, pos, state, player, stack);
				TileEntity te = world.func_175625_s(pos);
				// A missing tile makes the placement report failure even though the block is
				// already set.
				if (!(te instanceof TileEntityEnderTank)) return false;
				// Codes shorter than three characters are left-padded with zeros, e.g. "A1"
				// becomes "0A1".
				String code = StackHelper.getCode(stack);
				while (code.length() < 3) code = "0" + code;
				((TileEntityEnderTank) te).setCode(code);
				// Ownership is copied only when a personal item is attached; otherwise no owner is
				// set here.
				if (personal != null) ((TileEntityEnderTank) te).setOwner(StackHelper.getOwnerName(stack), StackHelper.getOwnerUUID(stack), personal);
			}

			return true;
		}

		return false;
	}

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt)
    {
        // The capability ties the stack to the same tank as the block through its code and owner
        // ID.
        return stack == null ? null : new EnderFluidHandlerItemStack(stack);
    }

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advancedTooltips)
	{
		tooltip.add(" " + Localization.get("info.endertanks.tank.code.txt") + " " + StackHelper.getCode(stack));
		String owner = StackHelper.getOwnerName(stack);
		// The owner name "all" marks a public stack and adds no owner line.
		if (!owner.equals("all")) tooltip.add(" \u00a7b[-" + owner + "-]\u00a7r");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int getColorFor(Data data, int index)
	{
		if (index > 0 && index < 4 && data.stack != null)
		{
			// Indices 1 to 3 each tint from one code character read as a hex digit: code "3F0" at
			// index 2 gives 'F', which is 15, so colorValues[15]; other indices stay white.
			int value = MathHelper.func_76125_a(Integer.parseInt("" + StackHelper.getCode(data.stack).charAt(index - 1), 16), 0, 16);
			return Values.colorValues[value];
		}

		return 0xffffff;
	}

	@Override
	protected void addToNameMap()
	{
		// Damage 0 is the public variant and 1 the private one, which placeBlockAt relies on.
		add(0, "", "endertank_public", "public");
		add(1, "", "endertank_private", "private");
	}
}
