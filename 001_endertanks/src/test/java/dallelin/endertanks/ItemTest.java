package dallelin.endertanks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import org.junit.Test;

import dallelin.core.common.IColored;
import dallelin.endertanks.common.misc.StackHelper;

public class ItemTest
{
	@Test
	public void itemsOfferOneEntryPerBaseCodeWithTooltipsColoursAndNames() throws Exception
	{
		Host.start();
		Item tankItem = Item.func_150898_a(Values.blockEnderTank);

		for (Item item : new Item[] { tankItem, Values.itemEnderBucket })
		{
			List<ItemStack> entries = new ArrayList<ItemStack>();
			item.func_150895_a(item, Values.tabEnderTanks, entries);
			assertEquals(16, entries.size());
			assertEquals("AAA", StackHelper.getCode(entries.get(10)));
			assertEquals(0, entries.get(10).func_77952_i());

			ItemStack stack = StackHelper.create(item, "F0E", UUID.randomUUID().toString());
			stack.func_77978_p().func_74778_a("ownername", "Dave");
			List<String> tooltip = new ArrayList<String>();
			item.func_77624_a(stack, null, tooltip, false);
			assertEquals(" Code: F0E", tooltip.get(0));
			assertTrue(tooltip.get(1).contains("Dave"));
			tooltip.clear();
			item.func_77624_a(entries.get(0), null, tooltip, false);
			assertEquals(1, tooltip.size());

			IColored colored = (IColored) item;
			assertEquals(ItemDye.field_150922_c[EnumDyeColor.BLACK.func_176767_b()], colored.getColorFor(new IColored.Data(stack), 1));
			assertEquals(ItemDye.field_150922_c[EnumDyeColor.WHITE.func_176767_b()], colored.getColorFor(new IColored.Data(stack), 2));
			assertEquals(ItemDye.field_150922_c[EnumDyeColor.RED.func_176767_b()], colored.getColorFor(new IColored.Data(stack), 3));
			assertEquals(0xffffff, colored.getColorFor(new IColored.Data(stack), 0));
			assertTrue(item.func_77667_c(stack).endsWith(".private"));
			assertTrue(item.func_77667_c(entries.get(0)).endsWith(".public"));
		}

		assertEquals("endertank_private", Values.nameMapper.get("BlockEnderTank#1"));
		assertEquals("enderbucket_public", Values.nameMapper.get("ItemEnderBucket#0"));
	}
}
