package dallelin.endertanks;

import static org.junit.Assert.*;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import org.junit.Test;

import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class TankTest
{
	private static final UUID OWNER = UUID.randomUUID();

	/** Places a tank from its item as the host does, clicked on the given side. */
	static TileEntityEnderTank place(World world, BlockPos pos, EnumFacing side, String code, UUID owner) throws Exception
	{
		ItemStack stack = StackHelper.create(Item.func_150898_a(Values.blockEnderTank), code, owner == null ? null : owner.toString());
		if (owner != null) stack.func_77978_p().func_74782_a("PersonalUpgrade", new ItemStack(Items.field_151100_aR).func_77955_b(new NBTTagCompound()));
		if (owner != null) stack.func_77978_p().func_74778_a("ownername", "Owner");
		EntityPlayer player = Host.player(world, "Placer", 0, 5, 0, 0, 0, 0);
		assertTrue(((ItemBlock) stack.func_77973_b()).placeBlockAt(stack, player, world, pos, side, 0, 0, 0, Values.blockEnderTank.func_176223_P()));
		return (TileEntityEnderTank) world.func_175625_s(pos);
	}

	@Test
	public void placingFacesThePlayerAndTakesTheItemsCodeAndOwner() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "1a", OWNER);
		assertEquals(EnumFacing.DOWN, BlockEnderTank.getFacing(world.func_180495_p(new BlockPos(0, 0, 0))));
		assertEquals("01A", tank.getCode());
		assertEquals(OWNER.toString(), tank.getOwnerID());
		assertEquals("Owner", tank.getOwnerName());
		assertSame(Items.field_151100_aR, tank.getPersonalItem().func_77973_b());
		assertTrue(place(world, new BlockPos(2, 0, 0), EnumFacing.NORTH, "123", null).isPublic());
	}

	@Test
	public void tanksWithTheSameOwnerAndCodeShareOneStoreAlongTheirFacingAxis() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank first = place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "3C3", OWNER);
		TileEntityEnderTank second = place(world, new BlockPos(0, 5, 0), EnumFacing.UP, "3C3", OWNER);
		TileEntityEnderTank other = place(world, new BlockPos(0, 9, 0), EnumFacing.UP, "3C3", null);
		assertEquals(16000, first.getTank().getCapacity());
		assertEquals(0, first.fill(EnumFacing.NORTH, new FluidStack(FluidRegistry.WATER, 500), true));
		assertFalse(first.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.EAST));
		assertEquals(500, first.fill(EnumFacing.UP, new FluidStack(FluidRegistry.WATER, 500), true));
		assertEquals(0, first.fill(EnumFacing.UP, new FluidStack(FluidRegistry.LAVA, 500), true));
		assertEquals(300, second.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.DOWN).drain(300, true).amount);
		assertNull(second.drain(EnumFacing.SOUTH, 100, true));
		assertEquals(200, second.drain(EnumFacing.DOWN, 1000, true).amount);
		assertEquals(16000, second.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).fill(new FluidStack(FluidRegistry.LAVA, 20000), true));
		assertEquals(16000, first.getTankInfo().fluid.amount);
		assertNull(other.getTankInfo().fluid);
	}

	@Test
	public void savingAndLoadingKeepsTheTank() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "456", OWNER);
		tank.addPumpUpgrade(new ItemStack(Blocks.field_150331_J));
		tank.getTank().fill(new FluidStack(FluidRegistry.WATER, 2000), true);
		NBTTagCompound saved = tank.func_189515_b(new NBTTagCompound());
		assertEquals("Water", saved.func_74779_i("liquid"));
		assertEquals(16000, saved.func_74762_e("capacity"));
		UsernameCache.setUsername(OWNER, "Renamed");
		TileEntityEnderTank loaded = new TileEntityEnderTank();
		loaded.func_145839_a(saved);
		assertEquals("456", loaded.getCode());
		assertEquals(OWNER.toString(), loaded.getOwnerID());
		assertEquals("Renamed", loaded.getOwnerName());
		assertEquals(1, loaded.getPumpUpgradeCount());
		assertSame(Items.field_151100_aR, loaded.getPersonalItem().func_77973_b());

		// The older data set kept only a count of pumps; each becomes a piston upgrade.
		NBTTagCompound old = new NBTTagCompound();
		old.func_74778_a("code", "7");
		old.func_74778_a("owner", "all");
		old.func_74774_a("pump", (byte) 3);
		loaded = new TileEntityEnderTank();
		loaded.func_174878_a(new BlockPos(4, 4, 4));
		loaded.func_145834_a(world);
		loaded.func_145839_a(old);
		assertEquals("007", loaded.getCode());
		assertEquals(3000, loaded.getPumpCapacity());
		assertSame(Item.func_150898_a(Blocks.field_150331_J), loaded.getPumpUpgrades().get(2).func_77973_b());
		assertEquals("NONE", loaded.func_189515_b(new NBTTagCompound()).func_74779_i("liquid"));
	}

	@Test
	public void pumpUpgradesSetThePumpingCapacity() throws Exception
	{
		TileEntityEnderTank tank = new TileEntityEnderTank();
		assertEquals(250, tank.getPumpCapacity());
		tank.addPumpUpgrade(new ItemStack(Blocks.field_150331_J, 4, 0));
		tank.addPumpUpgrade(new ItemStack(Blocks.field_150331_J));
		assertEquals(2, tank.getPumpUpgradeCount());
		assertEquals(2000, tank.getPumpCapacity());
		assertEquals(1, tank.getPumpUpgrades().get(0).field_77994_a);
	}

	@Test
	public void ownersAndCreativePlayersMayEditPrivateTanks() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "000", UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes()));
		EntityPlayer alice = Host.player(world, "Alice", 0, 0, 0, 1, 0, 0), bob = Host.player(world, "Bob", 0, 0, 0, 1, 0, 0);
		assertTrue(tank.canEdit(alice));
		assertFalse(tank.canEdit(bob));
		bob.field_71075_bZ.field_75098_d = true;
		assertTrue(tank.canEdit(bob));
		assertTrue(place(world, new BlockPos(2, 0, 0), EnumFacing.UP, "000", null).canEdit(alice));
		assertFalse(tank.hasError());

		NBTTagCompound nameOnly = new NBTTagCompound();
		nameOnly.func_74778_a("owner", "Alice");
		tank = new TileEntityEnderTank();
		tank.processNBT(nameOnly);
		assertEquals("Alice", tank.getOwnerID());
		assertTrue(tank.hasError());
	}

	@Test
	public void aDyeOnARingSetsThatDigitOfTheCode() throws Exception
	{
		World world = Host.start();
		BlockPos pos = new BlockPos(0, 0, 0);
		TileEntityEnderTank tank = place(world, pos, EnumFacing.UP, "000", null);
		// The rings lie along the facing axis; the middle one is at height 0.5.
		EntityPlayer player = Host.player(world, "Alice", 0.5, 0.5, -2, 0.5, 0.5, 0.5);
		ItemStack dye = new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.RED.func_176767_b());
		assertTrue(Values.blockEnderTank.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, dye, EnumFacing.NORTH, 0, 0, 0));
		assertEquals("0E0", tank.getCode());
		assertEquals(EnumDyeColor.RED.func_176765_a(), RGB16Helper.getSimpleColor(tank.getRGB16(player).value));
		assertTrue(tank.setRGB16(new RGB16("light_blue").value, player));
		assertEquals("030", tank.getCode());

		EntityPlayer low = Host.player(world, "Alice", 0.5, 0.25, -2, 0.5, 0.25, 0.5), body = Host.player(world, "Alice", 0.5, 0.95, 0.5, 0.5, 0, 0.5);
		assertTrue(tank.setRGB16(new RGB16("black").value, low));
		assertEquals("F30", tank.getCode());
		assertFalse(tank.setRGB16(new RGB16("black").value, body));
		assertNull(tank.getRGB16(body));

		tank.setOwner("Alice", UUID.randomUUID(), null);
		assertFalse(tank.doColorRing(EnumDyeColor.WHITE, Host.player(world, "Bob", 0.5, 0.5, -2, 0.5, 0.5, 0.5)));
		assertEquals("F30", tank.getCode());
	}
}
