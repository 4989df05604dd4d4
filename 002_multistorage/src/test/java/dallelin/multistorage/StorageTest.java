/*
 * Drives the storage blocks through the Host helper: stacking chests merging into one container,
 * the junkbox and its gauges, ender-link chests sharing inventories, codes and saves, the ender
 * pocket packet, vault and power walls, the corer and the chameleon. Each test starts its own
 * world with Host.start and acts through clicks, packets or direct tile calls. It then checks
 * container slots, HUD text or NBT that has been saved and loaded back.
 */
package dallelin.multistorage;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import org.junit.Test;

import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.endertanks.Host;
import dallelin.multistorage.common.block.VaultHelper;
import dallelin.multistorage.common.enderlink.ChestHelper;
import dallelin.multistorage.common.inventory.ContainerChameleon;
import dallelin.multistorage.common.inventory.ContainerCorer;
import dallelin.multistorage.common.inventory.ContainerEnderLink;
import dallelin.multistorage.common.inventory.ContainerEnderPocket;
import dallelin.multistorage.common.inventory.ContainerJunkbox;
import dallelin.multistorage.common.inventory.ContainerStacking;
import dallelin.multistorage.common.inventory.InventoryStackingChestBase;
import dallelin.multistorage.common.inventory.InventoryStackingChestMulti;
import dallelin.multistorage.common.network.NetworkHandler;
import dallelin.multistorage.common.network.PacketChameleon;
import dallelin.multistorage.common.network.PacketEnderPocket;
import dallelin.multistorage.common.network.PacketVault;
import dallelin.multistorage.common.tileentity.TileEntityChameleon;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;
import dallelin.multistorage.common.tileentity.TileEntityJunkbox;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;
import dallelin.multistorage.common.tileentity.TileEntityVaultCorer;
import dallelin.multistorage.common.tileentity.TileEntityVaultPower;
import dallelin.multistorage.modintegration.eu.EU_API_Active;

public class StorageTest
{
	private static ContainerStacking open(World world, int y, EntityPlayer player)
	{
		// Clicks the block at (0, y, 0) from above with an empty hand, then casts the player's
		// open container, which fails if anything other than a ContainerStacking opened.
		Host.click(world, new BlockPos(0, y, 0), null, 0, player, null, EnumFacing.UP);
		return (ContainerStacking) player.field_71070_bA;
	}

	@Test
	public void stackingChestsOpenTogetherAndMoveStacksBothWays() throws Exception
	{
		World world = Host.start();
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 2);
		world.func_175656_a(new BlockPos(0, 1, 0), Values.blockStoneStorage.func_176223_P());
		ContainerStacking lone = open(world, 1, player);
		assertTrue(lone.getChestInventory() instanceof InventoryStackingChestBase && lone.func_75145_c(player));
		// Bob stands at z 20, out of range of the open container.
		assertFalse(lone.func_75145_c(Host.player(world, "Bob", 0, 0, 20)));
		world.func_175656_a(new BlockPos(0, 2, 0), Values.blockStoneStorage.func_176223_P());
		world.func_175656_a(new BlockPos(0, 0, 0), Values.blockCloudStorage.func_176223_P());
		ContainerStacking container = open(world, 1, player);
		// Three chests of 27 slots plus 36 player slots make 117.
		assertEquals(27 * 3 + 36, container.field_75151_b.size());

		// Slot 30 falls in the second block of 27 chest slots and slot 60 in the third.
		container.func_75139_a(30).func_75215_d(new ItemStack(Items.field_151133_ar));
		container.func_75139_a(60).func_75215_d(new ItemStack(Items.field_151100_aR, 40, 1));
		// Both stacks went in through the container opened at y 1. Finding them through containers
		// opened at y 2 and y 0 shows that all three containers reach the same chest contents.
		assertEquals(Items.field_151133_ar, open(world, 2, player).func_75139_a(30).func_75211_c().func_77973_b());
		assertEquals(40, open(world, 0, player).func_75139_a(33).func_75211_c().field_77994_a);

		container = open(world, 1, player);
		// Slot 30 holds the bucket, which must come out and end in slot 8 of
		// player.field_71071_by.
		assertNotNull(container.func_82846_b(player, 30));
		assertSame(Items.field_151133_ar, player.field_71071_by.func_70301_a(8).func_77973_b());
		// 81 chest slots plus 27 plus 8 gives 116, the container's last slot, which holds player
		// slot 8. The bucket moves from there to chest slot 0.
		assertNotNull(container.func_82846_b(player, 81 + 27 + 8));
		assertSame(Items.field_151133_ar, container.func_75139_a(0).func_75211_c().func_77973_b());

		final int[] users = new int[1];
		// The two overrides count up and down on users, so the test can see how often the
		// container calls each one.
		IInventory part = new InventoryBasic("part", false, 1)
		{
			public void func_174889_b(EntityPlayer player) { users[0]++; }
			public void func_174886_c(EntityPlayer player) { users[0]--; }
		};
		// The same part is passed three times, and the counter reaching 3 shows that each position
		// gets its own call.
		container = new ContainerStacking(player, new InventoryStackingChestMulti(part, part, part));
		assertEquals(3, users[0]);
		container.func_75134_a(player);
		// Closing calls the other override once per part, bringing the counter back to 0.
		assertEquals(0, users[0]);
	}

	@Test
	public void theJunkboxPushesTheReturnSlotIntoTheChestAndReportsItsGauges() throws Exception
	{
		World world = Host.start();
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 2);
		Host.click(world, new BlockPos(0, 0, 0), Values.blockJunkbox, 0, player, null, EnumFacing.UP);
		ContainerJunkbox container = (ContainerJunkbox) player.field_71070_bA;
		// Keeps the last value sent for each gauge id from 0 to 2.
		final int[] gauges = new int[3];
		container.func_75132_a(new IContainerListener()
		{
			public void func_71111_a(Container container, int slot, ItemStack stack) {}
			public void func_71112_a(Container container, int id, int value) { gauges[id] = value; }
		});

		// A bucket takes a slot that counts 1 instead of 64: 27 * 64 - 64 + 1.
		container.func_75139_a(27).func_75215_d(new ItemStack(Items.field_151133_ar));
		// The return slot is emptied right after being set, because the stack is pushed into the
		// chest.
		assertNull(container.func_75139_a(27).func_75211_c());
		assertArrayEquals(new int[] { 1, 1, 1665 }, gauges);
		assertNotNull(container.func_82846_b(player, 0));
		container.func_75142_b();
		// With the chest empty, the third gauge reads 27 * 64 = 1728.
		assertArrayEquals(new int[] { 0, 0, 1728 }, gauges);
		// 28 junkbox slots plus 27 plus 8 is 63, the slot holding player slot 8; moving the bucket
		// back restores 1665.
		assertNotNull(container.func_82846_b(player, 28 + 27 + 8));
		container.func_75142_b();
		assertArrayEquals(new int[] { 1, 1, 1665 }, gauges);

		IInventory chest = ((TileEntityJunkbox) world.func_175625_s(new BlockPos(0, 0, 0))).getChest();
		// Filling all 27 slots means the return slot's dye cannot be pushed in.
		for (int slot = 0; slot < 27; slot++) chest.func_70299_a(slot, new ItemStack(Items.field_151133_ar));
		container.func_75139_a(27).func_75215_d(new ItemStack(Items.field_151100_aR, 5, 0));
		container.func_75134_a(player);
		// Closing with 5 dye left in the return slot drops them, and the first dropped stack has 5
		// items.
		assertEquals(5, player.dropped.get(0).field_77994_a);
	}

	private static TileEntityEnderLink chest(World world, int x)
	{
		world.func_175656_a(new BlockPos(x, 0, 0), Values.blockEnderLinkChest.func_176223_P());
		return (TileEntityEnderLink) world.func_175625_s(new BlockPos(x, 0, 0));
	}

	@Test
	public void enderLinkChestsShareOneInventoryAndCountTheirUsers() throws Exception
	{
		World world = Host.start();
		TileEntityEnderLink first = chest(world, 0), second = chest(world, 2);
		first.func_70299_a(0, new ItemStack(Items.field_151133_ar));
		// The stack set through the first chest shows up in the second chest's item handler, so
		// both chests use one inventory.
		assertSame(Items.field_151133_ar, second.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).getStackInSlot(0).func_77973_b());

		EntityPlayer near = Host.player(world, "Alice", 0, 0, 2), far = Host.player(world, "Bob", 0, 0, 20);
		Host.click(world, new BlockPos(0, 0, 0), null, 0, near, null, EnumFacing.UP);
		Host.click(world, new BlockPos(0, 0, 0), null, 0, far, null, EnumFacing.UP);
		for (int tick = 0; tick < 14; tick++) first.func_73660_a();
		// 14 updates bring lidAngle to exactly 1.0; the tolerance is zero.
		assertEquals(1.0F, first.lidAngle, 0.0F);

		for (int tick = 14; tick < 200; tick++) first.func_73660_a();
		near.field_71070_bA.func_75134_a(near);
		// After the near player closes, the chest is no longer open, even though the far player
		// also clicked.
		assertFalse(first.isOpen());
		for (int tick = 0; tick < 14; tick++) first.func_73660_a();
		// Another 14 updates bring the lid back to exactly 0.
		assertEquals(0.0F, first.lidAngle, 0.0F);
	}

	@Test
	public void ownersCodesAndRingsOfEnderLinkChests() throws Exception
	{
		World world = Host.start();
		TileEntityEnderLink chest = chest(world, 0);
		EntityPlayer player = Host.player(world, "Alice", 0, 1, 0);
		player.field_70125_A = 90.0F;
		// Clicking from above with lime dye sets the code to "050".
		Host.click(world, new BlockPos(0, 0, 0), null, 0, player, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.LIME.func_176767_b()), EnumFacing.UP);
		assertEquals("050", chest.getCode());
		assertEquals(EnumDyeColor.LIME.func_176765_a(), RGB16Helper.getSimpleColor(chest.getRGB16(player).value));
		player.field_70165_t = 0.25D;
		// After field_70165_t is set to 0.25, red replaces the first code character, so 050
		// becomes E50. The repeat returns false because nothing changes.
		assertTrue(chest.setRGB16(new RGB16("red").value, player));
		assertFalse(chest.setRGB16(new RGB16("red").value, player));
		assertEquals("E50", chest.getCode());

		chest.setOwner(player, new ItemStack(Items.field_151100_aR));
		// Saves to NBT and loads into a new chest at x 4, which must keep the code, the name and
		// the owner's UUID.
		NBTTagCompound saved = chest.func_189515_b(new NBTTagCompound());
		TileEntityEnderLink loaded = chest(world, 4);
		loaded.func_145839_a(saved);
		assertEquals("EnderChest: E50", loaded.func_70005_c_());
		assertEquals(player.func_110124_au().toString(), loaded.getOwnerID());
		assertFalse(loaded.canEdit(Host.player(world, "Bob", 0, 0, 0)));
	}

	@Test
	public void theEnderPocketOpensTheEnderChestOrTheHeldChestsSharedChest() throws Exception
	{
		World world = Host.start();
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 0);
		NetworkHandler.sendToServer(new PacketEnderPocket(true));
		// With nothing held, sending true opens no container, while false opens the ender pocket.
		assertNull(player.field_71070_bA);
		NetworkHandler.sendToServer(new PacketEnderPocket(false));
		assertTrue(player.field_71070_bA instanceof ContainerEnderPocket);
		ItemStack held = new ItemStack(Item.func_150898_a(Values.blockEnderLinkChest));
		held.func_77982_d(new NBTTagCompound());
		held.func_77978_p().func_74778_a("code", "123");
		player.field_71071_by.func_70299_a(0, held);
		NetworkHandler.sendToServer(new PacketEnderPocket(true));
		// Holding an ender-link chest item with code "123" opens the very instance
		// ChestHelper.getChest returns for "all" and "123".
		assertSame(ChestHelper.getChest(world, "all", "123"), ((ContainerEnderLink) player.field_71070_bA).getChestInventory());
	}

	@Test
	public void sharedChestsAreSavedWithTheWorld() throws Exception
	{
		World world = Host.start();
		ChestHelper.getChest(world, "all", "DEF").func_70299_a(5, new ItemStack(Items.field_151133_ar));
		// Saves the bucket in slot 5 with the world, then clears the slot.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		ChestHelper.getChest(world, "all", "DEF").func_70299_a(5, null);
		World nether = Host.start();
		nether.field_73011_w.setDimension(-1);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(nether));
		// Loading the world set to dimension -1 leaves the cleared slot as it was.
		assertNull(ChestHelper.getChest(world, "all", "DEF").func_70301_a(5));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		// Loading the saved world again brings the bucket back.
		assertSame(Items.field_151133_ar, ChestHelper.getChest(world, "all", "DEF").func_70301_a(5).func_77973_b());
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(new World(false, new File("target/run/new"))));
		// Loading a world from a fresh directory leaves the shared chest's slot 5 empty.
		assertNull(ChestHelper.getChest(world, "all", "DEF").func_70301_a(5));
	}

	@Test
	public void vaultWallsKeepDoorsColoursAndUsers() throws Exception
	{
		World world = Host.start();
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 2);
		BlockPos pos = new BlockPos(0, 0, 0);
		assertTrue(Host.click(world, pos, Values.blockVault, 0, player, new ItemStack(Items.field_151100_aR, 1, 1), EnumFacing.NORTH));
		TileEntityVaultBase wall = (TileEntityVaultBase) world.func_175625_s(pos);
		// Metadata 0 gives a plain wall rather than a power wall.
		assertSame(TileEntityVaultBase.class, wall.getClass());
		// The click with dye damage 1 already made the north face red, so recoloring it red
		// returns false.
		assertFalse(wall.recolor(EnumFacing.NORTH, EnumDyeColor.RED));
		assertTrue(wall.recolor(EnumFacing.SOUTH, EnumDyeColor.RED));

		// Only the door at y 1 has a block placed; verifyDoors drops the one at y 2.
		world.func_175656_a(new BlockPos(0, 1, 0), Blocks.field_150348_b.func_176223_P());
		wall.addDoor(new BlockPos(0, 1, 0));
		wall.addDoor(new BlockPos(0, 2, 0));
		assertTrue(wall.isActive());
		wall.verifyDoors();
		assertFalse(wall.containsDoor(new BlockPos(0, 2, 0)));
		NetworkHandler.sendToServer(new PacketVault(pos, VaultHelper.EnumAction.ADD_USER, player.func_110124_au(), "Alice"));
		// An ADD_USER packet with a null UUID adds nobody; only Alice is listed.
		NetworkHandler.sendToServer(new PacketVault(pos, VaultHelper.EnumAction.ADD_USER, null, "Nobody"));
		assertEquals(Arrays.asList("Doors: 1", " Alice"), wall.getExtraHudInfo(new ArrayList<String>(), true));

		NetworkHandler.sendToServer(new PacketVault(pos, VaultHelper.EnumAction.REMOVE_USER, player.func_110124_au(), null));
		TileEntityVaultBase loaded = new TileEntityVaultBase();
		// After Alice is removed, the wall goes through an NBT round trip. South stays red, one
		// door remains and no users are listed.
		loaded.func_145839_a(wall.func_189515_b(new NBTTagCompound()));
		assertFalse(loaded.recolor(EnumFacing.SOUTH, EnumDyeColor.RED));
		assertEquals(Arrays.asList("Doors: 1"), loaded.getExtraHudInfo(new ArrayList<String>(), true));
	}

	@Test
	public void powerWallsNameTheirPowerAndTheCorerOpensItsScreen() throws Exception
	{
		World world = Host.start();
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 2);
		// Metadata 4 gives a corer, whose screen has 1 slot plus 36 player slots.
		Host.click(world, new BlockPos(0, 0, 0), Values.blockVault, 4, player, null, EnumFacing.UP);
		assertTrue(world.func_175625_s(new BlockPos(0, 0, 0)) instanceof TileEntityVaultCorer);
		assertEquals(1 + 36, ((ContainerCorer) player.field_71070_bA).field_75151_b.size());
		world.func_175656_a(new BlockPos(1, 0, 0), Values.blockVault.func_176203_a(1));
		// A metadata 1 wall has no own power name, so its second line lists only Tesla.
		assertEquals("Power: Tesla", ((TileEntityVaultPower) world.func_175625_s(new BlockPos(1, 0, 0))).getExtraHudInfo(new ArrayList<String>(), false).get(1));
		((ItemBlock) Item.func_150898_a(Values.blockVault)).func_180614_a(new ItemStack(Values.blockVault, 1, 2), player, world, new BlockPos(2, -1, 0), EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
		// Placing metadata 2 against the top of (2, -1, 0) puts the EU wall at (2, 0, 0), and its
		// own name follows Tesla.
		assertEquals("Power: Tesla, EU", ((TileEntityVaultPower) world.func_175625_s(new BlockPos(2, 0, 0))).getExtraHudInfo(new ArrayList<String>(), false).get(1));
		// The EU no-op wall replaces all lines with two message lines and no door count.
		assertEquals(Arrays.asList("No power mod is loaded", "for this wall."), new EU_API_Active.TileEntityVaultPower_EU_NOOP().getExtraHudInfo(new ArrayList<String>(), true));
	}

	@Test
	public void theChameleonClonesABlockForNearbyPlayers() throws Exception
	{
		World world = Host.start();
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 7);
		BlockPos pos = new BlockPos(0, 0, 0);
		Host.click(world, pos, Values.blockChameleon, 0, player, null, EnumFacing.UP);
		TileEntityChameleon chameleon = (TileEntityChameleon) world.func_175625_s(pos);
		// Alice at z 7 starts in range of the chameleon's container.
		assertTrue(player.field_71070_bA.func_75145_c(player) && player.field_71070_bA instanceof ContainerChameleon);
		assertNull(chameleon.getClonedBlock());
		world.func_175656_a(new BlockPos(0, 3, 0), Blocks.field_150348_b.func_176223_P());
		NetworkHandler.sendToServer(new PacketChameleon(pos, new byte[] { 0, 3 }));
		// A two-byte payload leaves nothing cloned.
		assertNull(chameleon.getClonedPos());
		player.field_70161_v = 8.6D;
		assertFalse(player.field_71070_bA.func_75145_c(player));
		NetworkHandler.sendToServer(new PacketChameleon(pos, new byte[] { 0, 3, 0 }));
		// At field_70161_v 8.6 the container is out of range, so the three-byte payload is
		// ignored.
		assertNull(chameleon.getClonedPos());
		player.field_70161_v = 7.5D;
		NetworkHandler.sendToServer(new PacketChameleon(pos, new byte[] { 0, 3, 0 }));
		// Back at 7.5 the same payload succeeds, and the chameleon reports the block placed at (0,
		// 3, 0).
		assertSame(Blocks.field_150348_b, chameleon.getClonedBlock());
	}
}
