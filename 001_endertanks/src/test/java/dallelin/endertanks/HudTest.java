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
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import org.junit.Test;

import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class HudTest
{
	private static String message(String receiver)
	{
		for (FMLInterModComms.IMCMessage message : FMLInterModComms.MESSAGES) if (message.receiver.equals(receiver)) return message.value;
		return null;
	}

	@SuppressWarnings("unchecked")
	private static List<String> lines(IElement element) throws Exception
	{
		Field lines = element.getClass().getDeclaredField("lines");
		lines.setAccessible(true);
		return (List<String>) lines.get(element);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theOneProbeShowsTheTankAndRebuildsItsElementFromBytes() throws Exception
	{
		World world = Host.start();
		TileEntityEnderTank tank = TankTest.place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "ABC", null);
		tank.getTank().fill(new FluidStack(FluidRegistry.LAVA, 700), true);
		final IProbeInfoProvider[] provider = new IProbeInfoProvider[1];
		final IElementFactory[] factory = new IElementFactory[1];
		((Function<ITheOneProbe, Void>) Class.forName(message("theoneprobe")).newInstance()).apply(new ITheOneProbe()
		{
			public void registerProvider(IProbeInfoProvider registered) { provider[0] = registered; }
			public int registerElementFactory(IElementFactory registered) { factory[0] = registered; return 7; }
		});

		ProbeInfo info = new ProbeInfo();
		EntityPlayer player = Host.player(world, "Alice", 0.5, 3, 0.5, 0.5, 0, 0.5);
		provider[0].addProbeInfo(ProbeMode.NORMAL, info, player, world, world.func_180495_p(new BlockPos(0, 0, 0)), new ProbeHitData(new BlockPos(0, 0, 0), null, EnumFacing.UP));
		IElement element = info.getElements().get(0);
		assertEquals(Arrays.asList("Code: ABC", "Owner: Public", "Lava: 700 / 16000 mB"), lines(element));
		assertEquals(7, element.getID());
		assertEquals(30, element.getHeight());

		ByteBuf buf = Unpooled.buffer();
		element.toBytes(buf);
		Minecraft.func_71410_x().field_71439_g = player;
		IElement rebuilt = factory[0].createElement(buf);
		assertEquals(lines(element), lines(rebuilt));
		assertEquals(element.getWidth(), rebuilt.getWidth());
		assertEquals(element.getHeight(), rebuilt.getHeight());
	}

	@Test
	public void wailaShowsTheTankDataFromTheServersTag() throws Exception
	{
		World world = Host.start();
		final Map<String, Object> registered = new HashMap<String, Object>();
		String callback = message("Waila");
		Class.forName(callback.substring(0, callback.lastIndexOf('.'))).getMethod(callback.substring(callback.lastIndexOf('.') + 1), IWailaRegistrar.class).invoke(null, new IWailaRegistrar()
		{
			public void addConfigRemote(String modName, String key, String name) { registered.put(key, name); }
			public void registerStackProvider(IWailaDataProvider provider, Class<?> block) {}
			public void registerBodyProvider(IWailaDataProvider provider, Class<?> block) { registered.put("body", provider); }
			public void registerNBTProvider(IWailaDataProvider provider, Class<?> block) { registered.put("nbt " + block.getSimpleName(), provider); }
		});
		assertEquals("Show Tank Data", registered.get("endertanks.showtankdata"));
		IWailaDataProvider provider = (IWailaDataProvider) registered.get("nbt BlockEnderTank");
		assertSame(provider, registered.get("body"));

		final TileEntityEnderTank tank = TankTest.place(world, new BlockPos(0, 0, 0), EnumFacing.UP, "ABD", null);
		final NBTTagCompound empty = provider.getNBTData(null, tank, new NBTTagCompound(), world, new BlockPos(0, 0, 0));
		assertFalse(empty.func_74764_b("fluid"));
		tank.getTank().fill(new FluidStack(FluidRegistry.WATER, 1200), true);
		final NBTTagCompound tag = provider.getNBTData(null, tank, new NBTTagCompound(), world, new BlockPos(0, 0, 0));
		assertEquals(16000, tag.func_74762_e("capacity"));
		tank.getTank().drain(1200, true);

		List<String> body = provider.getWailaBody(null, new ArrayList<String>(), new Accessor(tank, tag), key -> true);
		assertEquals(Arrays.asList("Code: ABD", "Owner: Public", "Water: 1200 / 16000 mB"), body);
		assertEquals("Empty", provider.getWailaBody(null, new ArrayList<String>(), new Accessor(tank, empty), key -> true).get(2));
		assertTrue(provider.getWailaBody(null, new ArrayList<String>(), new Accessor(tank, tag), key -> false).isEmpty());
	}

	/** What Waila hands to a provider: the tile looked at and the tag that the server sent. */
	static class Accessor implements mcp.mobius.waila.api.IWailaDataAccessor
	{
		private final TileEntity tile;
		private final NBTTagCompound tag;

		Accessor(TileEntity tile, NBTTagCompound tag)
		{
			this.tile = tile;
			this.tag = tag;
		}

		public World getWorld() { return tile.func_145831_w(); }
		public EntityPlayer getPlayer() { return null; }
		public Block getBlock() { return getBlockState().func_177230_c(); }
		public IBlockState getBlockState() { return getWorld().func_180495_p(getPosition()); }
		public TileEntity getTileEntity() { return tile; }
		public RayTraceResult getMOP() { return null; }
		public BlockPos getPosition() { return tile.func_174877_v(); }
		public NBTTagCompound getNBTData() { return tag; }
	}
}
