/*
 * Checks how the storage mod starts beside the ender tanks mod and its optional integrations,
 * using the Host helper. One test starts both mods and checks registered blocks, vault metadata
 * mapped to power tiles, the shared power lists and the exact order of inter-mod messages. Another
 * runs the loader in an isolated class loader, with a config that turns the Junkbox off. A third
 * captures the HUD providers through fake registrars and compares the text lines they produce for
 * a chest, a wall and a chameleon.
 */
package dallelin.multistorage;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import io.netty.buffer.ByteBuf;

import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.ProbeHitData;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import mcjty.theoneprobe.apiimpl.elements.ElementText;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import org.junit.Test;

import dallelin.endertanks.EnderTanks;
import dallelin.endertanks.Host;
import dallelin.multistorage.common.block.BlockVault;
import dallelin.multistorage.common.tileentity.TileEntityChameleon;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;
import dallelin.multistorage.common.tileentity.TileEntityVaultPower;
import dallelin.multistorage.modintegration.eu.TileEntityVaultPower_EU;
import dallelin.multistorage.modintegration.rf.TileEntityVaultPower_RF;

public class ModIntegrationTest
{
	private static String message(String receiver)
	{
		// Returns the first queued message value for the receiver that mentions "multistorage", or
		// null. The HUD test uses it to find the callback class names the mod sent.
		for (FMLInterModComms.IMCMessage message : FMLInterModComms.MESSAGES) if (message.receiver.equals(receiver) && message.value.contains("multistorage")) return message.value;
		return null;
	}

	@Test
	public void startRegistersBothModsWithTheirIntegrations() throws Exception
	{
		Host.start();
		// Each listed name must have an entry in Block.field_149771_c.
		for (String name : new String[] { "StoneStorage", "EnderLinkChest", "Junkbox", "Chameleon", "Vault", "BlockEnderTank" }) assertNotNull(name, Block.field_149771_c.get(name));
		assertSame(Values.blockCloudStorage, Block.field_149771_c.get("CloudStorage"));
		// Vault metadata 2 must create the EU wall and metadata 3 the RF wall.
		assertTrue(((BlockVault) Values.blockVault).func_149915_a(null, 2) instanceof TileEntityVaultPower_EU);
		assertTrue(((BlockVault) Values.blockVault).func_149915_a(null, 3) instanceof TileEntityVaultPower_RF);
		// Three capabilities are expected, but only one name, "[Tesla]".
		assertEquals(3, TileEntityVaultPower.POWERCAPS.size());
		assertEquals("[Tesla]", TileEntityVaultPower.POWERNAMES.toString());
		List<String> sent = new ArrayList<String>();
		for (FMLInterModComms.IMCMessage message : FMLInterModComms.MESSAGES) sent.add(message.receiver + " " + message.key);
		// The whole list is compared, so any change in message order fails. One mod sends a guide,
		// probe and Waila message; the other sends a guide message, two blacklist messages, then
		// probe and Waila.
		assertEquals("[shetiphiancore loadGuideFile, theoneprobe getTheOneProbe, Waila register, shetiphiancore loadGuideFile, PortalGun blacklist, GraviGun blacklist, theoneprobe getTheOneProbe, Waila register]", sent.toString());
	}

	@Test
	public void withoutTheOptionalModsBothModsStartWithPlaceholderWallsAndADisabledBlockStaysAbsent() throws Exception
	{
		// The config under target/run-bare turns the Junkbox block off for this run only.
		File config = new File("target/run-bare/config/multistorage.cfg");
		config.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(config)) { writer.write("blocks.Junkbox=false\n"); }
		// The code locations of these classes become the new loader's classpath.
		Class<?>[] parts = { Loader.class, dallelin.core.common.Function.class, MultiStorage.class, EnderTanks.class, Strings.class, ByteBuf.class };
		URL[] urls = new URL[parts.length];
		for (int index = 0; index < parts.length; index++) urls[index] = parts[index].getProtectionDomain().getCodeSource().getLocation();
		// A null parent means only bootstrap classes are shared, so this run gets its own copies
		// of every mod class.
		ClassLoader loader = new URLClassLoader(urls, null);
		// Points the run directory at target/run-bare for the nested start; the line after main
		// returns sets it back to target/run.
		System.setProperty("loader.run", "target/run-bare");
		loader.loadClass(Loader.class.getName()).getMethod("main", String[].class).invoke(null, (Object) new String[] { EnderTanks.class.getName(), MultiStorage.class.getName() });
		System.setProperty("loader.run", "target/run");
		// Fields must be read through the new loader, because the test's own Values class is a
		// different class from the one the nested run filled.
		assertNotNull(loader.loadClass("dallelin.endertanks.Values").getField("itemEnderBucket").get(null));
		Class<?> values = loader.loadClass(Values.class.getName());
		// Null because the config written above disabled the Junkbox.
		assertNull(values.getField("blockJunkbox").get(null));
		Object vault = values.getField("blockVault").get(null);
		// Metadata 3 must now give a class whose name ends in RF_NOOP.
		assertTrue(vault.getClass().getMethod("func_149915_a", loader.loadClass(World.class.getName()), int.class).invoke(vault, null, 3).getClass().getName().endsWith("RF_NOOP"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theHudsShowEnderLinkChestsVaultWallsAndChameleons() throws Exception
	{
		World world = Host.start();
		Map<String, Object> calls = new HashMap<String, Object>();
		// Cuts ".callbackRegister" off the message value to get a class name, then calls its
		// static callbackRegister with a fake registrar that records each call in the calls map.
		Class.forName(message("Waila").replace(".callbackRegister", "")).getMethod("callbackRegister", IWailaRegistrar.class).invoke(null, Host.fake(IWailaRegistrar.class, calls));
		((Function<ITheOneProbe, Void>) Class.forName(message("theoneprobe")).newInstance()).apply(Host.fake(ITheOneProbe.class, calls));
		// The provider is removed from the map so that only the Waila registrations are left for
		// the key check below.
		IProbeInfoProvider probe = (IProbeInfoProvider) calls.remove("registerProvider ");
		assertEquals("dallelin.multistorage", probe.getID());
		// The TreeSet sorts the keys, so the check does not depend on registration order.
		assertEquals("[registerBodyProvider IVaultWall, registerBodyProvider TileEntityEnderLink, registerStackProvider BlockCloudStorage, registerStackProvider BlockStoneStorage, registerStackProvider BlockVault]", new TreeSet<String>(calls.keySet()).toString());

		BlockPos chest = new BlockPos(0, 0, 0), wall = new BlockPos(1, 0, 0), chameleon = new BlockPos(2, 0, 0);
		world.func_175656_a(chest, Values.blockEnderLinkChest.func_176223_P());
		((TileEntityEnderLink) world.func_175625_s(chest)).func_70299_a(3, new ItemStack(Blocks.field_150331_J));
		// Metadata 1 gives a power wall, which is why its lines end with "Power: Tesla".
		world.func_175656_a(wall, Values.blockVault.func_176203_a(1));
		((TileEntityVaultBase) world.func_175625_s(wall)).addDoor(chest);
		((TileEntityVaultBase) world.func_175625_s(wall)).addUser(UUID.randomUUID(), "Bob");
		world.func_175656_a(chameleon, Values.blockChameleon.func_176223_P());
		((TileEntityChameleon) world.func_175625_s(chameleon)).setClonedPos(wall);
		EntityPlayer player = Host.player(world, "Alice", 0, 0, 2);

		// The single body provider registered for IVaultWall answers for both the wall and, after
		// the tile is swapped, the chest.
		IWailaDataProvider waila = (IWailaDataProvider) calls.get("registerBodyProvider IVaultWall");
		calls.put("getWorld", world);
		calls.put("getPosition", wall);
		calls.put("getBlockState", world.func_180495_p(wall));
		calls.put("getBlock", Values.blockVault);
		calls.put("getTileEntity", world.func_175625_s(wall));
		// The fake accessor answers each call with the map entry of the same name.
		IWailaDataAccessor accessor = Host.fake(IWailaDataAccessor.class, calls);
		assertEquals(1, waila.getWailaStack(accessor, null).func_77952_i());
		// The Waila body includes the user " Bob" between the door and power lines.
		assertEquals("[Doors: 1,  Bob, Power: Tesla]", waila.getWailaBody(null, new ArrayList<String>(), accessor, null).toString());
		calls.put("getTileEntity", world.func_175625_s(chest));
		// One stack in slot 3 gives "Slots used: 1 / 27"; the chest keeps code 000 and a public
		// owner.
		assertEquals("[Code: 000, Owner: Public, Slots used: 1 / 27]", waila.getWailaBody(null, new ArrayList<String>(), accessor, null).toString());
		assertEquals("[kept, Code: 000, Owner: Public, Slots used: 1 / 27]", probe(probe, world, chest, player));
		// Unlike the Waila body, the probe lines for the wall carry no user names.
		assertEquals("[kept, Doors: 1, Power: Tesla]", probe(probe, world, wall, player));
		// The chameleon cloning the wall shows only the wall's name; after
		// player.field_71075_bZ.field_75098_d is set, it adds nothing after "kept".
		assertEquals("[Vault Wall]", probe(probe, world, chameleon, player));
		player.field_71075_bZ.field_75098_d = true;
		assertEquals("[kept]", probe(probe, world, chameleon, player));
	}

	/** The probe's lines for the block at the position, after one line that was there before. */
	private static String probe(IProbeInfoProvider provider, World world, BlockPos pos, EntityPlayer player)
	{
		ProbeInfo info = new ProbeInfo();
		// A line that exists beforehand shows that the provider appends to the info rather than
		// replacing it.
		info.text("kept");
		provider.addProbeInfo(ProbeMode.NORMAL, info, player, world, world.func_180495_p(pos), new ProbeHitData(pos, null, EnumFacing.UP));
		List<String> lines = new ArrayList<String>();
		// Each element is cast to ElementText, so a non-text element would throw
		// ClassCastException.
		for (Object element : info.getElements()) lines.add(((ElementText) element).text);
		return lines.toString();
	}
}
