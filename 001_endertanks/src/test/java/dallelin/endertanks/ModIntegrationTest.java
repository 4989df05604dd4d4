/*
 * Checks the Thaumcraft, The One Probe and Waila integrations after Host.start has loaded the
 * mods. The probe and Waila tests take the value of the inter-mod message sent to that mod, load
 * the class it names and hand it a Host.fake proxy. They then read what it registered out of the
 * calls map, keyed by method name plus second argument. Tank contents come from tanks placed with
 * TankTest.place.
 */
package dallelin.endertanks;

import static org.junit.Assert.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Function;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IElementFactory;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.ProbeHitData;
import mcjty.theoneprobe.apiimpl.ProbeInfo;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import org.junit.Test;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ModIntegrationTest
{
	private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

	private static String message(String receiver)
	{
		// Only the first message to the receiver counts; the result is null if none was sent.
		for (FMLInterModComms.IMCMessage message : FMLInterModComms.MESSAGES) if (message.receiver.equals(receiver)) return message.value;
		return null;
	}

	@SuppressWarnings("unchecked")
	private static List<String> lines(IElement element) throws Exception
	{
		// The element's lines field is private, so it is read by reflection.
		Field lines = element.getClass().getDeclaredField("lines");
		lines.setAccessible(true);
		return (List<String>) lines.get(element);
	}

	@Test
	public void thaumcraftTagsHoldTheSharedAspectsPlusTheirOwn() throws Exception
	{
		Host.start();
		List<AspectList> tags = new ArrayList<AspectList>(ThaumcraftApi.objectTags.values());
		// Entries are taken in the map's iteration order; the test expects the second key to be
		// the bucket, with metadata 32767.
		ItemStack bucket = new ArrayList<ItemStack>(ThaumcraftApi.objectTags.keySet()).get(1);
		assertSame(Values.itemEnderBucket, bucket.func_77973_b());
		assertEquals(32767, bucket.func_77952_i());
		// Both tags carry the same six amounts in the same order and differ in which aspects they
		// hold.
		assertEquals(Arrays.asList(5, 5, 3, 1, 1, 3), new ArrayList<Integer>(tags.get(0).aspects.values()));
		assertEquals(tags.get(0).aspects.values().toString(), tags.get(1).aspects.values().toString());
		assertTrue(tags.get(0).aspects.containsKey(Aspect.MECHANISM) && tags.get(1).aspects.containsKey(Aspect.TOOL));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theOneProbeShowsTheTankAndRebuildsItsElementFromBytes() throws Exception
	{
		World world = Host.start();
		TankTest.place(world, ORIGIN, EnumFacing.UP, "ABC", null).getTank().fill(new FluidStack(FluidRegistry.LAVA, 700), true);
		Map<String, Object> calls = new HashMap<String, Object>();
		// The proxy answers any registerElementFactory call with 7, which the element must then
		// report as its ID.
		calls.put("registerElementFactory", 7);
		((Function<ITheOneProbe, Void>) Class.forName(message("theoneprobe")).newInstance()).apply(Host.fake(ITheOneProbe.class, calls));
		// The provider was registered with a single argument, so its key is its method name
		// followed by a trailing space.
		ProbeInfo info = new ProbeInfo();
		// The client player's eyes are 2.5 blocks above the tank's centre, looking straight down.
		Minecraft.func_71410_x().field_71439_g = Host.player(world, "Alice", 0.5, 3, 0.5, 0.5, 0, 0.5);
		((IProbeInfoProvider) calls.get("registerProvider ")).addProbeInfo(ProbeMode.NORMAL, info, null, world, world.func_180495_p(ORIGIN), new ProbeHitData(ORIGIN, null, EnumFacing.UP));
		IElement element = info.getElements().get(0);
		// The 700 mB of lava in public tank "ABC" is shown against the store's 16000 mB capacity.
		assertEquals(Arrays.asList("Code: ABC", "Owner: Public", "Lava: 700 / 16000 mB"), lines(element));
		assertEquals(7, element.getID());

		ByteBuf buf = Unpooled.buffer();
		element.toBytes(buf);
		// An element rebuilt from the written bytes must carry the same lines.
		IElement rebuilt = ((IElementFactory) calls.get("registerElementFactory ")).createElement(buf);
		assertEquals(lines(element), lines(rebuilt));
	}

	@Test
	public void wailaShowsTheTankDataFromTheServersTag() throws Exception
	{
		World world = Host.start();
		Map<String, Object> calls = new HashMap<String, Object>();
		// The message value names a static method; removing ".callbackRegister" leaves the name of
		// the class to load.
		Class.forName(message("Waila").replace(".callbackRegister", "")).getMethod("callbackRegister", IWailaRegistrar.class).invoke(null, Host.fake(IWailaRegistrar.class, calls));
		assertEquals("EnderTanks", calls.get("addConfigRemote endertanks.showtankdata"));
		// The NBT provider and the body provider are registered under the block and tile classes'
		// simple names, and they must be the same object.
		IWailaDataProvider provider = (IWailaDataProvider) calls.get("registerNBTProvider BlockEnderTank");
		assertSame(provider, calls.get("registerBodyProvider TileEntityEnderTank"));

		calls.put("getTileEntity", TankTest.place(world, ORIGIN, EnumFacing.UP, "ABD", null));
		// From here on, the accessor's getNBTData answers with this snapshot of the empty tank.
		calls.put("getNBTData", provider.getNBTData(null, world.func_175625_s(ORIGIN), new NBTTagCompound(), world, ORIGIN));
		IWailaDataAccessor accessor = Host.fake(IWailaDataAccessor.class, calls);
		// The third body line, after the code and owner lines, reads "Empty".
		assertEquals("Empty", provider.getWailaBody(null, new ArrayList<String>(), accessor, key -> true).get(2));
		TankTest.place(world, ORIGIN, EnumFacing.UP, "ABD", null).getTank().fill(new FluidStack(FluidRegistry.WATER, 1200), true);
		calls.put("getNBTData", provider.getNBTData(null, world.func_175625_s(ORIGIN), new NBTTagCompound(), world, ORIGIN));
		// The snapshot was taken with 1200 mB of water in the tank. Draining the tank afterwards
		// does not change the body, which reads the snapshot rather than the live store.
		TankTest.place(world, ORIGIN, EnumFacing.UP, "ABD", null).getTank().drain(1200, true);
		assertEquals(Arrays.asList("Code: ABD", "Owner: Public", "Water: 1200 / 16000 mB"), provider.getWailaBody(null, new ArrayList<String>(), accessor, key -> true));
		// When the config check answers false, the body adds nothing.
		assertTrue(provider.getWailaBody(null, new ArrayList<String>(), accessor, key -> false).isEmpty());
	}
}
