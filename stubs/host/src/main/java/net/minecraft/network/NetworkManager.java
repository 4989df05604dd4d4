// Stand-in for Minecraft 1.10.2.
package net.minecraft.network;

public class NetworkManager
{
}
