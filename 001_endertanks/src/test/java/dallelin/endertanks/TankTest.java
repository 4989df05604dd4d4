/*
 * Tests tank blocks, tank items and the bucket in a world from Host.start. place builds a tank
 * item with StackHelper.create, adds a personal upgrade to its tag and places it, so each tank's
 * code and owner come from its item. Tanks, buckets and item capabilities meet in TankHelper's
 * shared stores, keyed by owner and code, so each test uses its own codes; those stores are static
 * and outlive each test's world. Bucket tests go through click, which keeps the result in the
 * hand, and read the replies through chat.
 */
package dallelin.endertanks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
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

import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class TankTest
{
	private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
	/**
	 * The static block registers this ID in the username cache, so getOwnerName can turn it into
	 * "Alice".
	 */
	static final UUID ALICE = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes());

	static
	{
		UsernameCache.setUsername(ALICE, "Alice");
	}

	/** Places a tank from its item with no owner name, clicked on the given side; an owner comes with a personal item. */
	static TileEntityEnderTank place(World world, BlockPos pos, EnumFacing side, String code, UUID owner)
	{
		ItemStack stack = StackHelper.create(Item.func_150898_a(Values.blockEnderTank), code, owner == null ? null : owner.toString());
		// Every placed tank gets the same personal upgrade, owner or not. Placement goes through
		// the item block with no player, and the tests expect the tile to take its code and owner
		// from this stack.
		stack.func_77978_p().func_74782_a("PersonalUpgrade", new ItemStack(Items.field_151100_aR).func_77955_b(new NBTTagCompound()));
		((ItemBlock) stack.func_77973_b()).placeBlockAt(stack, null, world, pos, side, 0, 0, 0, Values.blockEnderTank.func_176223_P());
		return (TileEntityEnderTank) world.func_175625_s(pos);
	}

	@Test
	public void placingFacesThePlayerAndTakesTheItemsCodeAndOwner() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, ORIGIN, EnumFacing.UP, "1a", ALICE);
		// Clicking the top face leaves the tank facing DOWN, so its rings lie along the vertical
		// axis.
		assertEquals(EnumFacing.DOWN, BlockEnderTank.getFacing(world.func_180495_p(ORIGIN)));
		// The code "1a" comes back padded and upper-cased as "01A".
		assertEquals("01A " + ALICE + " Alice", tank.getCode() + " " + tank.getOwnerID() + " " + tank.getOwnerName());
		assertSame(Items.field_151100_aR, tank.getPersonalItem().func_77973_b());
		// A null owner gives a public item, and so a public tank.
		assertTrue(place(world, new BlockPos(2, 0, 0), EnumFacing.NORTH, "123", null).isPublic());
	}

	@Test
	public void tanksWithTheSameOwnerAndCodeShareOneStoreAlongTheirFacingAxis() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank first = place(world, ORIGIN, EnumFacing.UP, "3C3", ALICE);
		TileEntityEnderTank second = place(world, new BlockPos(0, 5, 0), EnumFacing.UP, "3C3", ALICE);
		// With the facing axis on Y, north takes nothing and east exposes no capability; only up
		// and down reach the store.
		assertEquals(0, first.fill(EnumFacing.NORTH, new FluidStack(FluidRegistry.WATER, 500), true));
		assertFalse(first.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.EAST));
		assertEquals(500, first.fill(EnumFacing.UP, new FluidStack(FluidRegistry.WATER, 500), true));
		// The second tank drains the same store: 500 mB filled through the first, 300 mB drained
		// through the second, 200 mB left.
		assertEquals(300, second.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.DOWN).drain(300, true).amount);
		assertNull(second.drain(EnumFacing.SOUTH, 100, true));
		assertEquals(200, first.getTankInfo().fluid.amount);
		// The same code without an owner is a different store, so this tank is empty.
		assertNull(place(world, new BlockPos(0, 9, 0), EnumFacing.UP, "3C3", null).getTankInfo().fluid);
	}

	@Test
	public void savingAndLoadingKeepsTheTank() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, ORIGIN, EnumFacing.UP, "456", ALICE);
		tank.addPumpUpgrade(new ItemStack(Blocks.field_150331_J));
		tank.getTank().fill(new FluidStack(FluidRegistry.WATER, 2000), true);
		NBTTagCompound saved = tank.func_189515_b(new NBTTagCompound());
		// The saved tag names the fluid and records the capacity of 16000.
		assertEquals("Water 16000", saved.func_74779_i("liquid") + " " + saved.func_74762_e("capacity"));
		// A fresh tile loaded from the tag regains the code, owner, name and personal item.
		tank = new TileEntityEnderTank();
		tank.func_145839_a(saved);
		assertEquals("456 " + ALICE + " Alice", tank.getCode() + " " + tank.getOwnerID() + " " + tank.getOwnerName());
		assertSame(Items.field_151100_aR, tank.getPersonalItem().func_77973_b());

		saved = new NBTTagCompound();
		saved.func_74778_a("code", "7");
		saved.func_74778_a("owner", "all");
		saved.func_74774_a("pump", (byte) 3);
		tank = place(world, new BlockPos(4, 4, 4), EnumFacing.UP, "000", null);
		tank.func_145839_a(saved);
		// Code "7" is padded to three digits on load.
		assertEquals("007", tank.getCode());
		// A pump count of 3 restores upgrade stacks, and the third of them is that block.
		assertSame(Item.func_150898_a(Blocks.field_150331_J), tank.getPumpUpgrades().get(2).func_77973_b());
		// The public store "007" holds no fluid, so the tag records "NONE".
		assertEquals("NONE", tank.func_189515_b(new NBTTagCompound()).func_74779_i("liquid"));
	}

	@Test
	public void ownersAndCreativePlayersMayEditPrivateTanks() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, ORIGIN, EnumFacing.UP, "000", ALICE);
		// Bob is neither the owner nor in creative mode.
		EntityPlayer bob = Host.player(world, "Bob", 0, 0, 0, 1, 0, 0);
		assertTrue(tank.canEdit(Host.player(world, "Alice", 0, 0, 0, 1, 0, 0)));
		assertFalse(tank.canEdit(bob));
		// Anyone may edit a public tank.
		assertTrue(place(world, new BlockPos(2, 0, 0), EnumFacing.UP, "000", null).canEdit(bob));
		// Creative mode lifts the owner check.
		bob.field_71075_bZ.field_75098_d = true;
		assertTrue(tank.canEdit(bob));
	}

	@Test
	public void aDyeOnARingSetsThatDigitOfTheCode() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = place(world, ORIGIN, EnumFacing.UP, "000", null);
		// The player's eyes are at height 0.5, two blocks north, looking along z into the tank's
		// north face.
		EntityPlayer player = Host.player(world, "Alice", 0.5, 0.5, -2, 0.5, 0.5, 0.5);
		ItemStack dye = new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.RED.func_176767_b());
		assertTrue(Values.blockEnderTank.func_180639_a(world, ORIGIN, world.func_180495_p(ORIGIN), player, EnumHand.MAIN_HAND, dye, EnumFacing.NORTH, 0, 0, 0));
		// Height 0.5 falls inside ring 2 (0.4375 to 0.5625), so only the middle digit changes:
		// "000" becomes "0E0".
		assertEquals("0E0", tank.getCode());
		assertEquals(EnumDyeColor.RED.func_176765_a(), RGB16Helper.getSimpleColor(tank.getRGB16(player).value));
		// At height 0.25 the ray meets ring 1 (0.1875 to 0.3125), which holds the first digit.
		EntityPlayer low = Host.player(world, "Alice", 0.5, 0.25, -2, 0.5, 0.25, 0.5);
		assertTrue(tank.setRGB16(new RGB16("black").value, low));
		// Setting a colour that the ring already has returns false.
		assertFalse(tank.setRGB16(new RGB16("black").value, low));
		assertEquals("FE0", tank.getCode());
		// Looking straight down from above the centre, the ray meets the body's top at 0.875
		// before any ring, so no ring colour is returned.
		assertNull(tank.getRGB16(Host.player(world, "Alice", 0.5, 0.95, 0.5, 0.5, 0, 0.5)));
		// Once another player owns the tank, Alice can no longer recolour it, and the code stays
		// as it was.
		tank.setOwner("Carol", UUID.randomUUID(), null);
		assertFalse(tank.doColorRing(EnumDyeColor.WHITE, player));
		assertEquals("FE0", tank.getCode());
	}

	@Test
	public void itemsOfferOneEntryPerBaseCodeWithTooltipsColoursAndNames() throws Exception
	{
		Host.start();

		for (Item item : new Item[] { Item.func_150898_a(Values.blockEnderTank), Values.itemEnderBucket })
		{
			List<ItemStack> entries = new ArrayList<ItemStack>();
			item.func_150895_a(item, Values.tabEnderTanks, entries);
			// Entries follow StackHelper.BASECODES, so index 10 is "AAA" and index 15 is "FFF".
			assertEquals("AAA", StackHelper.getCode(entries.get(10)));
			ItemStack stack = StackHelper.create(item, "F0E", ALICE.toString());
			List<String> tooltip = new ArrayList<String>();
			item.func_77624_a(stack, null, tooltip, false);
			item.func_77624_a(entries.get(15), null, tooltip, false);
			// The private stack adds an owner-name line after its code; the public entry shows
			// only its code.
			assertEquals("[ Code: F0E,  \u00a7b[-Alice-]\u00a7r,  Code: FFF]", tooltip.toString());
			// Colour index 1 follows the first digit, F, of "F0E" and index 3 the last digit, E;
			// the test expects black and red.
			assertEquals(ItemDye.field_150922_c[EnumDyeColor.BLACK.func_176767_b()], ((IColored) item).getColorFor(new IColored.Data(stack), 1));
			assertEquals(ItemDye.field_150922_c[EnumDyeColor.RED.func_176767_b()], ((IColored) item).getColorFor(new IColored.Data(stack), 3));
			// The name suffix follows the metadata that StackHelper.create sets: 1 for private, 0
			// for public.
			assertTrue(item.func_77667_c(stack).endsWith(".private") && item.func_77667_c(entries.get(0)).endsWith(".public"));
		}
	}

	/** Uses the bucket looking down at the origin; the result goes to the hand. */
	private static EntityPlayer click(World world, ItemStack bucket, boolean sneaking, boolean creative)
	{
		// The player's eyes are 3 blocks above the origin's centre, looking straight down.
		EntityPlayer player = Host.player(world, "Alice", 0.5, 3, 0.5, 0.5, 0, 0.5);
		player.func_70095_a(sneaking);
		player.field_71075_bZ.field_75098_d = creative;
		// The stack returned by the bucket's use goes into inventory slot 0, where the tests read
		// it back from the main hand.
		player.field_71071_by.func_70299_a(0, Values.itemEnderBucket.func_77659_a(bucket, world, player, EnumHand.MAIN_HAND).func_188398_b());
		return player;
	}

	private static String chat(EntityPlayer player)
	{
		String text = "";
		// Messages are joined with "|" in the order they arrived.
		for (int line = 0; line < player.chat.size(); line++) text += (line > 0 ? "|" : "") + player.chat.get(line).func_150260_c();
		return text;
	}

	@Test
	public void sneakClickingATankLinksABucketOrSaysWhyNot() throws Exception
	{
		World world = Host.start();
		place(world, ORIGIN, EnumFacing.UP, "5D5", ALICE);
		// A public "000" bucket is sneak-clicked on Alice's tank.
		ItemStack linked = click(world, StackHelper.create(Values.itemEnderBucket, "000", null), true, false).func_184586_b(EnumHand.MAIN_HAND);
		// The bucket takes the tank's code and owner and becomes private, with metadata 1.
		assertEquals("5D5 " + ALICE + " 1", StackHelper.getCode(linked) + " " + StackHelper.getOwnerID(linked) + " " + linked.func_77952_i());
		// The owner name is stored in the tag and survives writing and reading the stack.
		assertEquals("Alice", ItemStack.func_77949_a(linked.func_77955_b(new NBTTagCompound())).func_77978_p().func_74779_i("ownername"));
		world.func_175698_g(ORIGIN);
		// With the tank removed, a normal click reports the store, taking the name from the
		// "ownername" tag.
		assertEquals("Code: 5D5|Owner: Alice|Empty", chat(click(world, linked, false, false)));

		place(world, ORIGIN, EnumFacing.UP, "5D5", null).setOwner("Bob", UUID.randomUUID(), null);
		// Bob's tank gives link error 1.
		assertEquals("You may not link a bucket to this tank.", chat(click(world, linked, true, false)));
		NBTTagCompound nameOnly = new NBTTagCompound();
		nameOnly.func_74778_a("owner", "Bob");
		// Host.start returns a new world here, so the next tank is placed anew.
		world = Host.start();
		place(world, ORIGIN, EnumFacing.UP, "5D5", null).processNBT(nameOnly);
		// An owner that is a bare name rather than a UUID gives link error 2, even for a creative
		// player.
		assertEquals("This tank cannot be linked: it has no owner ID.", chat(click(world, linked, true, true)));
	}

	@Test
	public void theBucketTakesSourcesAndDrawsFromContainers() throws Exception
	{
		World world = Host.start();
		FluidTank store = TankHelper.getTank("all", "010", false);
		// The bucket and the store share owner "all" and code "010".
		ItemStack bucket = StackHelper.create(Values.itemEnderBucket, "010", null);
		world.func_175656_a(ORIGIN, Blocks.field_150355_j.func_176223_P());
		click(world, bucket, false, false);
		// The water source block is taken.
		assertTrue(world.func_175623_d(ORIGIN));
		world.func_175656_a(ORIGIN, Blocks.field_150353_l.func_176223_P());
		// Lava cannot join the water already in the store.
		click(world, bucket, false, false);
		world.func_175656_a(ORIGIN, Blocks.field_150355_j.func_176223_P());
		click(world, bucket, false, true);
		// In creative mode the source block is still removed, yet the store holds 1000 mB
		// afterwards.
		assertTrue(world.func_175623_d(ORIGIN));
		assertEquals("Water 1000", store.getFluid().getFluid().getLocalizedName(null) + " " + store.getFluid().amount);

		TileEntityEnderTank tank = place(world, ORIGIN, EnumFacing.UP, "020", null);
		tank.getTank().fill(new FluidStack(FluidRegistry.WATER, 1500), true);
		// The store now holds 15500 of its 16000 mB.
		store.fill(new FluidStack(FluidRegistry.WATER, 14500), true);
		click(world, bucket, false, false);
		// Clicking the "020" tank draws only the 500 mB that fit: the store reaches 16000 and the
		// tank falls from 1500 to 1000.
		assertEquals("16000 1000", store.getFluid().amount + " " + tank.getTank().getFluid().amount);
	}

	@Test
	public void sneakClickingPoursIntoContainersOrTheWorld() throws Exception
	{
		World world = Host.start();
		// The store starts with 2500 mB of water; the cistern is a separate 4000 mB tank.
		FluidTank store = TankHelper.getTank("all", "030", false), cistern = new FluidTank(4000);
		store.fill(new FluidStack(FluidRegistry.WATER, 2500), true);
		ItemStack bucket = StackHelper.create(Values.itemEnderBucket, "030", null);
		// The block's tile offers the cistern for every capability and side.
		world.func_175656_a(ORIGIN, new Block(Material.field_151573_f)
		{
			public boolean hasTileEntity(IBlockState state) { return true; }

			public TileEntity createTileEntity(World world, IBlockState state)
			{
				return new TileEntity()
				{
					public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return true; }

					@SuppressWarnings("unchecked")
					public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return (T) cistern; }
				};
			}
		}.func_176223_P());
		click(world, bucket, true, false);
		// One bucketful, 1000 mB, goes into the container, leaving 1500.
		assertEquals(1000, cistern.getFluid().amount);
		world.func_175656_a(ORIGIN, Blocks.field_150348_b.func_176223_P());
		click(world, bucket, true, false);
		// On a block with no container, the water is placed above it, leaving 500.
		assertSame(Blocks.field_150355_j, world.func_180495_p(ORIGIN.func_177984_a()).func_177230_c());
		world.func_175698_g(ORIGIN.func_177984_a());
		click(world, bucket, true, false);
		// With only 500 mB left, less than a bucketful, nothing is placed.
		assertTrue(world.func_175623_d(ORIGIN.func_177984_a()));
		world.func_175698_g(ORIGIN);
		// A normal click on air reports the 500 mB left in the store.
		assertEquals("Code: 030|Owner: Public|Water: 500 / 16000 mB", chat(click(world, bucket, false, false)));
	}

	@Test
	public void theFluidCapabilityOfTankItemsAndBucketsUsesTheSharedStore() throws Exception
	{
		Host.start();
		IFluidHandler bucket = StackHelper.create(Values.itemEnderBucket, "050", null).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null);
		// The item capability fills the shared "050" store, after which only 500 mB of room
		// remain.
		assertEquals(15500, bucket.fill(new FluidStack(FluidRegistry.WATER, 15500), true));
		assertEquals(500, bucket.fill(new FluidStack(FluidRegistry.WATER, 1000), false));
		ItemStack tankItem = StackHelper.create(Item.func_150898_a(Values.blockEnderTank), "050", null);
		// A tank item with the same code drains what the bucket filled.
		assertEquals(15500, tankItem.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).drain(16000, true).amount);
		assertNull(bucket.getTankProperties()[0].getContents());
		tankItem.field_77994_a = 2;
		// With a stack size of 2, the tank item's capability refuses to fill.
		assertEquals(0, tankItem.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).fill(new FluidStack(FluidRegistry.WATER, 100), true));
	}
}
