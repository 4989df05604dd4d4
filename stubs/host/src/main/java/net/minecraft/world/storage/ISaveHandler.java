// Stand-in for Minecraft 1.10.2.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler
{
	File func_75765_b();
}
