package dallelin.endertanks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.common.base.Strings;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import org.junit.Test;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

import dallelin.core.common.Function;
import dallelin.endertanks.common.item.ItemBlockEnderTank;

public class StartTest
{
	@Test
	public void startRegistersTheTankTheBucketAndTheIntegrations() throws Exception
	{
		World world = Host.start();
		assertSame(Values.blockEnderTank, Block.field_149771_c.get("BlockEnderTank"));
		assertTrue(Item.func_150898_a(Values.blockEnderTank) instanceof ItemBlockEnderTank);
		assertSame(Item.func_150898_a(Values.blockEnderTank), Values.tabEnderTanks.func_78016_d());
		assertSame(Values.itemEnderBucket, Item.field_150901_e.get("ItemEnderBucket"));
		world.func_175656_a(new BlockPos(0, 0, 0), Values.blockEnderTank.func_176223_P());
		assertEquals("endertanks:tank", world.func_175625_s(new BlockPos(0, 0, 0)).func_189515_b(new NBTTagCompound()).func_74779_i("id"));
		List<String> sent = new ArrayList<String>();
		for (FMLInterModComms.IMCMessage message : FMLInterModComms.MESSAGES) sent.add(message.receiver + " " + message.key);
		assertTrue(sent.containsAll(Arrays.asList("shetiphiancore loadGuideFile", "theoneprobe getTheOneProbe", "Waila register")));
	}

	@Test
	public void thaumcraftTagsHoldTheSharedAspectsPlusTheirOwn() throws Exception
	{
		Host.start();
		AspectList tank = null, bucket = null;

		for (Map.Entry<ItemStack, AspectList> tag : ThaumcraftApi.objectTags.entrySet())
		{
			assertEquals(32767, tag.getKey().func_77952_i());
			if (tag.getKey().func_77973_b() == Item.func_150898_a(Values.blockEnderTank)) tank = tag.getValue();
			if (tag.getKey().func_77973_b() == Values.itemEnderBucket) bucket = tag.getValue();
		}

		assertEquals(6, tank.aspects.size());
		assertEquals(Integer.valueOf(5), tank.aspects.get(Aspect.ELDRITCH));
		assertEquals(Integer.valueOf(3), tank.aspects.get(Aspect.MECHANISM));
		assertEquals(Integer.valueOf(3), bucket.aspects.get(Aspect.TOOL));
		assertEquals(Integer.valueOf(1), bucket.aspects.get(Aspect.METAL));
		assertNull(bucket.aspects.get(Aspect.MECHANISM));
	}

	@Test
	public void startsWithoutTheOptionalMods() throws Exception
	{
		ClassLoader loader = Host.withoutOptionalMods(Loader.class, Function.class, EnderTanks.class, Strings.class, ByteBuf.class);
		loader.loadClass(Loader.class.getName()).getMethod("main", String[].class).invoke(null, (Object) new String[] { EnderTanks.class.getName() });
		assertNotNull(loader.loadClass(Values.class.getName()).getField("blockEnderTank").get(null));
		assertNotNull(loader.loadClass(Values.class.getName()).getField("itemEnderBucket").get(null));
	}
}
