/*
 * Sets the mod up in two phases that the mod loader calls in order. preInit reads the config,
 * registers each enabled block with its item and every tile type, then lets the mod integration
 * and the proxy set up. init then starts networking, registers the proxy as the screen handler
 * along with its event handlers, finishes rendering and loads the mod integration. The registered
 * blocks are kept in the static fields of Values, where other code looks them up.
 */
package dallelin.multistorage;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import dallelin.core.common.RegistryHelper;
import dallelin.multistorage.common.block.BlockEnderLinkChest;
import dallelin.multistorage.common.block.BlockScreen;
import dallelin.multistorage.common.block.BlockStoneStorage;
import dallelin.multistorage.common.block.BlockVault;
import dallelin.multistorage.common.misc.ConfigHandler;
import dallelin.multistorage.common.misc.ProxyCommon;
import dallelin.multistorage.common.network.NetworkHandler;
import dallelin.multistorage.common.tileentity.TileEntityChameleon;
import dallelin.multistorage.common.tileentity.TileEntityEnderLink;
import dallelin.multistorage.common.tileentity.TileEntityJunkbox;
import dallelin.multistorage.common.tileentity.TileEntityStacking;
import dallelin.multistorage.common.tileentity.TileEntityVaultBase;
import dallelin.multistorage.common.tileentity.TileEntityVaultCorer;
import dallelin.multistorage.common.tileentity.TileEntityVaultPower;
import dallelin.multistorage.modintegration.ModIntegration;

@Mod(modid = "multistorage")
public class MultiStorage
{
	@Mod.Instance
	public static MultiStorage instance;
	/**
	 * A plain ProxyCommon instance; init also hands it to the network registry as the handler for
	 * the screen ids passed to openGui.
	 */
	public static ProxyCommon proxy = new ProxyCommon();
	public static ModIntegration modIntegration = new ModIntegration();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Runs before the config flags are read just below.
		proxy.setupConfig(event.getSuggestedConfigurationFile());
		ConfigHandler config = ConfigHandler.INSTANCE;

		// A disabled block stays null, and so do the parts that need it.
		if (config.enableStoneStorage) Values.blockStoneStorage = register(new BlockStoneStorage("StoneStorage"));
		if (config.enableEnderLinkChest) Values.blockEnderLinkChest = register(new BlockEnderLinkChest());
		if (config.enableJunkbox) Values.blockJunkbox = register(new BlockScreen("Junkbox", 9, TileEntityJunkbox.class));
		if (config.enableChameleon) Values.blockChameleon = register(new BlockScreen("Chameleon", 5, TileEntityChameleon.class));
		if (config.enableVault) Values.blockVault = register(new BlockVault());

		// Tile types are registered even for blocks that the config disables.
		RegistryHelper.registerTileEntity(TileEntityStacking.class, "multistorage:stacking");
		RegistryHelper.registerTileEntity(TileEntityEnderLink.class, "multistorage:enderlink");
		RegistryHelper.registerTileEntity(TileEntityJunkbox.class, "multistorage:junkbox");
		RegistryHelper.registerTileEntity(TileEntityChameleon.class, "multistorage:chameleon");
		RegistryHelper.registerTileEntity(TileEntityVaultBase.class, "multistorage:vault");
		RegistryHelper.registerTileEntity(TileEntityVaultPower.class, "multistorage:vault.power");
		RegistryHelper.registerTileEntity(TileEntityVaultCorer.class, "multistorage:vault.corer");

		modIntegration.preInit();
		proxy.renderingPreInit();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		NetworkHandler.initialise();
		// Registers the proxy as the handler for every screen id this mod opens, such as 7 for the
		// ender-link chest or 10 for the corer.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, proxy);
		proxy.registerEventHandlers();
		proxy.renderingInit();
		modIntegration.load();
	}

	/**
	 * Registers the block with its item; the vault's item places the type of its damage.
	 */
	public static Block register(Block block)
	{
		GameRegistry.register(block);
		// The item takes the block's registry name, so block and item share one id; this requires
		// each block's constructor to set that name, as every block shown here does.
		GameRegistry.register((block instanceof BlockVault ? new BlockVault.ItemBlockVault(block) : new ItemBlock(block)).setRegistryName(block.getRegistryName().toString()));
		return block;
	}
}
