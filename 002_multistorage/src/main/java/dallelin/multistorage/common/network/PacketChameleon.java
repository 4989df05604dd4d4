/*
 * Client-to-server message that sets which block a chameleon tile copies. It carries the tile
 * position and a byte shift. The server checks the message, works out a new cloned position from
 * the position and the shift, and syncs the tile.
 */
package dallelin.multistorage.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.Function;
import dallelin.core.common.network.PacketBase;
import dallelin.multistorage.common.tileentity.TileEntityChameleon;

public class PacketChameleon extends PacketBase
{
	private BlockPos posTile;
	/**
	 * Only the first three bytes are used, one per axis, so the shift reaches only a byte's range
	 * from the tile.
	 */
	private byte[] posShift;

	public PacketChameleon() {}

	public PacketChameleon(BlockPos posTile, byte[] posShift)
	{
		this.posTile = posTile;
		this.posShift = posShift;
	}

	@Override
	public void toBytes(PacketBuffer buffer)
	{
		buffer.func_179255_a(posTile);
		buffer.func_179250_a(posShift);
	}

	@Override
	public void fromBytes(PacketBuffer buffer)
	{
		posTile = buffer.func_179259_c();
		posShift = buffer.func_179251_a();
	}

	@Override
	public void handleClientSide(EntityPlayer player) {} //Client Receive

	@Override
	public void handleServerSide(EntityPlayer player) //Server Receive
	{
		// Drops the message when either field did not arrive or the shift holds fewer than three
		// bytes, which keeps the index reads below in bounds.
		if (posTile == null || posShift == null || posShift.length < 3) return;
		// Drops the message when the func_70092_e value for the block's centre is above 64.
		if (player.func_70092_e(posTile.func_177958_n() + 0.5D, posTile.func_177956_o() + 0.5D, posTile.func_177952_p() + 0.5D) > 64.0D) return;

		TileEntity tileEntity = player.field_70170_p.func_175625_s(posTile);

		// The instanceof test quietly ignores positions that no longer hold a chameleon tile.
		if (tileEntity instanceof TileEntityChameleon)
		{
			((TileEntityChameleon)tileEntity).setClonedPos(posTile.func_177982_a(posShift[0], posShift[1], posShift[2]));
			Function.syncTile(tileEntity);
		}
	}

	public static class Handler implements IMessageHandler<PacketChameleon,IMessage>
	{
		@Override
		public IMessage onMessage(PacketChameleon packet, MessageContext ctx)
		{
			// Passes the packet to the pipeline's dispatcher, and returning null sends no reply.
			NetworkHandler.onMessage(packet, ctx);
			return null;
		}
	}
}
