// Stand-in for Minecraft 1.10.2.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item
{
	public static final Map<String, Item> field_150901_e = new HashMap<String, Item>();
	public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();
	protected int field_77777_bU = 64;
	protected boolean field_77787_bX;
	private String unlocalizedName;
	private ResourceLocation registryName;

	public static Item func_150898_a(Block block) { return field_179220_a.get(block); }

	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand) { return new ActionResult<ItemStack>(EnumActionResult.PASS, stack); }

	/** Traces 5 blocks along the player's look. */
	protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids)
	{
		Vec3d eyes = player.func_174824_e(1.0F), look = player.func_70676_i(1.0F);
		return world.func_147447_a(eyes, eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D), useLiquids, !useLiquids, false);
	}

	public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> list) { list.add(new ItemStack(item)); }
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {}
	/**
	 * The tab is ignored here, whereas Minecraft stores it on the item.
	 */
	public Item func_77637_a(CreativeTabs tab) { return this; }
	public boolean func_179215_a(NBTTagCompound nbt) { return false; }
	public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) { return null; }
	public int func_77647_b(int damage) { return 0; }
	public Item func_77655_b(String name) { this.unlocalizedName = name; return this; }
	public String func_77667_c(ItemStack stack) { return "item." + unlocalizedName; }
	public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }
	public final Item setRegistryName(String name) { this.registryName = new ResourceLocation(name); return this; }
	public final ResourceLocation getRegistryName() { return registryName; }
}
