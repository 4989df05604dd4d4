/*
 * Reads one enable flag per block from the blocks category into the shared INSTANCE, each flag
 * defaulting to true; saving afterwards writes any missing entries back to the file.
 */
package dallelin.multistorage.common.misc;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * One enable flag per block.
 */
public class ConfigHandler
{
	/**
	 * MultiStorage reads the flags from this single instance during preInit.
	 */
	public static final ConfigHandler INSTANCE = new ConfigHandler();

	public boolean enableStoneStorage, enableEnderLinkChest, enableJunkbox, enableChameleon, enableVault;

	public void setupConfig(File file)
	{
		Configuration config = new Configuration(file);
		enableStoneStorage = config.getBoolean("StoneStorage", "blocks", true, "");
		enableEnderLinkChest = config.getBoolean("EnderLinkChest", "blocks", true, "");
		enableJunkbox = config.getBoolean("Junkbox", "blocks", true, "");
		enableChameleon = config.getBoolean("Chameleon", "blocks", true, "");
		enableVault = config.getBoolean("Vault", "blocks", true, "");
		config.save();
	}
}
