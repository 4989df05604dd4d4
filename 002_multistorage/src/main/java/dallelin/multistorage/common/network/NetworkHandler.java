/*
 * Keeps one static pipeline for the mod's packets. Three packet and handler pairs are registered,
 * each marked PacketSide.SERVER. initialise names the pipeline "MultiStorage", and sendToServer
 * forwards through the same instance.
 */
package dallelin.multistorage.common.network;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class NetworkHandler extends PacketPipeline
{
	private static NetworkHandler INSTANCE = new NetworkHandler();

	@Override
	public void registerPackets()
	{
		registerPacket(PacketEnderPocket.class, PacketEnderPocket.Handler.class, PacketSide.SERVER);
		registerPacket(PacketChameleon.class, PacketChameleon.Handler.class, PacketSide.SERVER);
		registerPacket(PacketVault.class, PacketVault.Handler.class, PacketSide.SERVER);
	}

	public static void initialise()
	{
		INSTANCE.initialise("MultiStorage");
	}

	public static void sendToServer(PacketBase packet)
	{
		INSTANCE.sendPacketToServer(packet);
	}
}
