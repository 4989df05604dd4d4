// Stand-in for Minecraft 1.10.2.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	public static final Map<String, Block> field_149771_c = new HashMap<String, Block>();
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	protected final Material field_149764_J;
	private IBlockState defaultState;
	private String unlocalizedName;
	private ResourceLocation registryName;

	public Block(Material material)
	{
		this.field_149764_J = material;
		this.defaultState = func_180661_e().getBaseState();
	}

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new PropertyEnum<?>[0]); }
	public final IBlockState func_176223_P() { return defaultState; }
	protected final void func_180632_j(IBlockState state) { this.defaultState = state; }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }
	/**
	 * Zero for every state here; Minecraft throws for a block whose states have properties unless
	 * the block overrides this.
	 */
	public int func_176201_c(IBlockState state) { return 0; }
	public int func_180651_a(IBlockState state) { return 0; }
	public Material func_149688_o(IBlockState state) { return field_149764_J; }
	public Block func_149663_c(String name) { this.unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	public String func_149732_F() { return I18n.func_74838_a(func_149739_a() + ".name"); }
	/**
	 * The tab is dropped and this is returned; Minecraft stores it for the creative menu.
	 */
	public Block func_149647_a(CreativeTabs tab) { return this; }
	public final Block setRegistryName(String name) { this.registryName = new ResourceLocation(name); return this; }
	public final ResourceLocation getRegistryName() { return registryName; }
	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }
	/**
	 * Casts without checking, so a block that is no ITileEntityProvider throws here; Forge returns
	 * null for it.
	 */
	public TileEntity createTileEntity(World world, IBlockState state) { return ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)); }
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityPlayer placer, ItemStack stack) {}
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ) { return false; }
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }

	/** Whether a ray trace may stop at this block; liquids answer hitIfLiquid. */
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return true; }

	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		RayTraceResult hit = func_185496_a(state, world, pos).func_186670_a(pos).func_72327_a(start, end);
		return hit == null ? null : new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		Item item = Item.func_150898_a(this);
		return item == null ? null : new ItemStack(item, 1, func_180651_a(state));
	}
}
