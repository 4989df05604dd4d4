/*
 * One block stands for five vault parts, held as a TYPE property. The property's ordinal serves as
 * metadata, as dropped damage and as item damage, so block state, drop and item agree on the type.
 * Each type names a tile class that is made by reflection; the two power-mod types start with
 * none. Right-click opens the corer's screen, or recolours the clicked face of a wall when a dye
 * is held.
 */
package dallelin.multistorage.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.multistorage.MultiStorage;
import dallelin.multistorage.common.tileentity.IVaultWall;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;
import dallelin.multistorage.common.tileentity.TileEntityVaultCorer;
import dallelin.multistorage.common.tileentity.TileEntityVaultPower;

/**
 * Vault walls and the corer, one type per metadata.
 */
public class BlockVault extends Block implements ITileEntityProvider
{
	public enum EnumType
	{
		/**
		 * The order fixes the metadata: WALL is 0 and CORER is 4, so reordering changes which type
		 * each stored metadata value means.
		 */
		WALL(TileEntityVaultBase.class), WALL_POWER(TileEntityVaultPower.class), WALL_POWER_EU(null), WALL_POWER_RF(null), CORER(TileEntityVaultCorer.class);

		private Class<? extends TileEntity> tile;

		EnumType(Class<? extends TileEntity> tile) { this.tile = tile; }

		/**
		 * The power mods' walls get their tile when the mod integration loads.
		 */
		public void setTile(Class<? extends TileEntity> tile) { this.tile = tile; }
	}

	/** The vault's item: its damage is the type that it places. */
	public static class ItemBlockVault extends ItemBlock
	{
		public ItemBlockVault(Block block)
		{
			super(block);
			this.field_77787_bX = true;
		}

		@Override
		public int func_77647_b(int damage) { return damage; }
	}

	public static final PropertyEnum<EnumType> TYPE = PropertyEnum.func_177709_a("type", EnumType.class);

	public BlockVault()
	{
		super(Material.field_151573_f);
		this.func_149663_c("Vault");
		this.setRegistryName("Vault");
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE); }

	@Override
	public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(TYPE, EnumType.values()[meta % EnumType.values().length]); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(TYPE).ordinal(); }

	@Override
	public int func_180651_a(IBlockState state) { return this.func_176201_c(state); }

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Uses the same modulo as the state lookup, so the tile always matches the type that the
		// metadata selects.
		try { return EnumType.values()[meta % EnumType.values().length].tile.newInstance(); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	/**
	 * A dye recolours the face of a wall; the corer opens its screen.
	 */
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = world.func_175625_s(pos);
		boolean corer = state.func_177229_b(TYPE) == EnumType.CORER;
		// A wall ignores the click unless a dye is held and its tile is an IVaultWall; returning
		// false on both sides lets the click fall through to normal handling.
		if (!corer && (heldItem == null || !(heldItem.func_77973_b() instanceof ItemDye) || !(tile instanceof IVaultWall))) return false;
		// The client stops here with true; only the server opens the screen or recolours the face.
		if (world.field_72995_K) return true;
		if (corer) player.openGui(MultiStorage.instance, 10, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		else ((IVaultWall) tile).recolor(side, EnumDyeColor.func_176766_a(heldItem.func_77952_i()));
		return true;
	}
}
