package dallelin.multistorage.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.math.BlockPos;

import dallelin.multistorage.common.tileentity.TileEntityChameleon;

/**
 * The screen that picks the block to clone; it has no slots.
 */
public class ContainerChameleon extends Container
{
	private final TileEntityChameleon tile;

	public ContainerChameleon(EntityPlayer player, TileEntityChameleon tile)
	{
		this.tile = tile;
	}

	/**
	 * Usable within 8 blocks of the chameleon's centre.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		BlockPos pos = this.tile.func_174877_v();
		// 64.0 is the square of 8 blocks, measured from the block's centre.
		return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
	}
}
