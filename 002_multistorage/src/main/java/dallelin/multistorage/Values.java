/*
 * Static slots for the registered blocks; a block stays null while its config flag disables it.
 */
package dallelin.multistorage;

import net.minecraft.block.Block;

public class Values
{
	public static Block blockVault;
	public static Block blockEnderLinkChest;
	public static Block blockStoneStorage;
	public static Block blockCloudStorage;
	public static Block blockJunkbox;
	public static Block blockChameleon;
}
