/*
 * Contract for the tile entities that form vault walls. It covers the rendered block state,
 * pouring a wall type from a stack, keeping track of doors by position, recolouring one face and
 * adding lines to a HUD list.
 */
package dallelin.multistorage.common.tileentity;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import dallelin.multistorage.common.block.BlockVault;

public interface IVaultWall
{
	IBlockState getActualState(IBlockState state);
	void wallPoured(BlockVault.EnumType type, ItemStack stack);
	void verifyDoors();
	boolean isActive();
	boolean containsDoor(BlockPos pos);
	void addDoor(BlockPos pos);
	void removeDoor(BlockPos pos);
	boolean recolor(EnumFacing face, EnumDyeColor toggledColor);
	List<String> getExtraHudInfo(List<String> info, boolean control);
}
