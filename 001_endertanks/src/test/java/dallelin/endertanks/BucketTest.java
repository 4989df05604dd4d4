package dallelin.endertanks;

import static org.junit.Assert.*;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.Test;

import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class BucketTest
{
	private static ItemStack click(ItemStack bucket, EntityPlayer player, boolean sneaking)
	{
		player.func_70095_a(sneaking);
		return Values.itemEnderBucket.func_77659_a(bucket, player.field_70170_p, player, EnumHand.MAIN_HAND).func_188398_b();
	}

	private static String chat(EntityPlayer player)
	{
		return player.chat.get(player.chat.size() - 1).func_150260_c();
	}

	@Test
	public void sneakClickingATankLinksABucketOrSaysWhyNot() throws Exception
	{
		World world = Host.start();
		UUID alice = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes());
		TankTest.place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "5D5", alice);
		ItemStack blank = StackHelper.create(Values.itemEnderBucket, "000", null);
		ItemStack linked = click(blank, Host.player(world, "Alice", 0.5, 3, 0.5, 0.5, 0, 0.5), true);
		assertEquals("5D5", StackHelper.getCode(linked));
		assertEquals(alice.toString(), StackHelper.getOwnerID(linked));
		assertEquals(1, linked.func_77952_i());

		EntityPlayer bob = Host.player(world, "Bob", 0.5, 3, 0.5, 0.5, 0, 0.5);
		assertSame(blank, click(blank, bob, true));
		assertEquals("You may not link a bucket to this tank.", chat(bob));
		NBTTagCompound nameOnly = new NBTTagCompound();
		nameOnly.func_74778_a("owner", "Alice");
		world = Host.start();
		TankTest.place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "5D5", null).processNBT(nameOnly);
		bob = Host.player(world, "Bob", 0.5, 3, 0.5, 0.5, 0, 0.5);
		click(blank, bob, true);
		assertEquals("This tank cannot be linked: it has no owner ID.", chat(bob));
	}

	@Test
	public void theBucketTakesSourcesAndDrawsFromContainers() throws Exception
	{
		World world = Host.start();
		FluidTank store = TankHelper.getTank("all", "010", false);
		ItemStack bucket = StackHelper.create(Values.itemEnderBucket, "010", null);
		world.func_175656_a(new BlockPos(0, 0, 0), Blocks.field_150355_j.func_176223_P());
		EntityPlayer player = Host.player(world, "Alice", 0.5, 3, 0.5, 0.5, 0, 0.5);
		click(bucket, player, false);
		assertEquals(1000, store.getFluid().amount);
		assertTrue(world.func_175623_d(new BlockPos(0, 0, 0)));

		world.func_175656_a(new BlockPos(0, 0, 0), Blocks.field_150353_l.func_176223_P());
		click(bucket, player, false);
		assertSame(FluidRegistry.WATER, store.getFluid().getFluid());
		world.func_175656_a(new BlockPos(0, 0, 0), Blocks.field_150355_j.func_176223_P());
		player.field_71075_bZ.field_75098_d = true;
		click(bucket, player, false);
		assertEquals(1000, store.getFluid().amount);
		assertTrue(world.func_175623_d(new BlockPos(0, 0, 0)));

		TileEntityEnderTank tank = TankTest.place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "020", null);
		tank.getTank().fill(new FluidStack(FluidRegistry.WATER, 1500), true);
		store.fill(new FluidStack(FluidRegistry.WATER, 14500), true);
		click(bucket, player, false);
		assertEquals(16000, store.getFluid().amount);
		assertEquals(1000, tank.getTank().getFluid().amount);
		click(bucket, player, false);
		assertEquals("Water: 16000 / 16000 mB", chat(player));
	}

	private final FluidTank cistern = new FluidTank(4000);

	@Test
	public void sneakClickingPoursIntoContainersOrTheWorld() throws Exception
	{
		World world = Host.start();
		FluidTank store = TankHelper.getTank("all", "030", false);
		store.fill(new FluidStack(FluidRegistry.WATER, 2500), true);
		ItemStack bucket = StackHelper.create(Values.itemEnderBucket, "030", null);
		world.func_175656_a(new BlockPos(0, 0, 0), new Block(Material.field_151573_f)
		{
			@Override
			public boolean hasTileEntity(IBlockState state) { return true; }

			@Override
			public TileEntity createTileEntity(World world, IBlockState state)
			{
				return new TileEntity()
				{
					@Override
					public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return true; }

					@Override
					@SuppressWarnings("unchecked")
					public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return (T) cistern; }
				};
			}
		}.func_176223_P());
		EntityPlayer player = Host.player(world, "Alice", 0.5, 3, 0.5, 0.5, 0, 0.5);
		click(bucket, player, true);
		assertEquals(1000, cistern.getFluid().amount);

		world.func_175656_a(new BlockPos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
		click(bucket, player, true);
		assertSame(Blocks.field_150355_j, world.func_180495_p(new BlockPos(0, 1, 0)).func_177230_c());
		assertEquals(500, store.getFluid().amount);
		world.func_175698_g(new BlockPos(0, 1, 0));
		click(bucket, player, true);
		assertTrue(world.func_175623_d(new BlockPos(0, 1, 0)));

		player = Host.player(world, "Alice", 0.5, 30, 0.5, 0.5, 40, 0.5);
		click(bucket, player, false);
		assertEquals("Water: 500 / 16000 mB", chat(player));
		assertEquals("Code: 030", player.chat.get(player.chat.size() - 3).func_150260_c());
	}

	@Test
	public void theFluidCapabilityOfTankItemsAndBucketsUsesTheSharedStore() throws Exception
	{
		Host.start();
		ItemStack bucket = StackHelper.create(Values.itemEnderBucket, "050", null);
		IFluidHandler handler = bucket.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null);
		assertEquals(15500, handler.fill(new FluidStack(FluidRegistry.WATER, 15500), true));
		assertEquals(500, handler.fill(new FluidStack(FluidRegistry.WATER, 1000), false));
		assertEquals(0, handler.fill(new FluidStack(FluidRegistry.LAVA, 100), true));
		assertEquals(15500, handler.getTankProperties()[0].getContents().amount);
		ItemStack tankItem = StackHelper.create(net.minecraft.item.Item.func_150898_a(Values.blockEnderTank), "050", null);
		assertEquals(15500, tankItem.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).drain(16000, true).amount);
		assertNull(TankHelper.getTank("all", "050", false).getFluid());
		tankItem.field_77994_a = 2;
		assertEquals(0, tankItem.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).fill(new FluidStack(FluidRegistry.WATER, 100), true));
	}

	@Test
	public void readingAStackStoresItsOwnersLastKnownName() throws Exception
	{
		Host.start();
		UUID owner = UUID.randomUUID();
		UsernameCache.setUsername(owner, "Carol");
		NBTTagCompound saved = StackHelper.create(Values.itemEnderBucket, "060", owner.toString()).func_77955_b(new NBTTagCompound());
		assertEquals("Carol", StackHelper.getOwnerName(ItemStack.func_77949_a(saved)));
		assertEquals("all", StackHelper.getOwnerName(ItemStack.func_77949_a(StackHelper.create(Values.itemEnderBucket, "060", null).func_77955_b(new NBTTagCompound()))));
	}
}
