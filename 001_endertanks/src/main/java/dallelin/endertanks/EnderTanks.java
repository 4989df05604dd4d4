/*
 * Registers the mod's block, item and tile during pre-initialization, then starts the optional mod
 * integrations during initialization. The creative tab is built first because the tank block's
 * constructor reads Values.tabEnderTanks. The tab's overridden method reads Values.blockEnderTank
 * only when it is called, so assigning the block afterwards is fine.
 */
package dallelin.endertanks;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import dallelin.core.common.RegistryHelper;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.item.ItemBlockEnderTank;
import dallelin.endertanks.common.item.ItemEnderBucket;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;
import dallelin.endertanks.modintegration.ModIntegration;

@Mod(modid = "endertanks")
public class EnderTanks
{
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		Values.tabEnderTanks = new CreativeTabs("EnderTanks")
		{
			@Override
			public Item func_78016_d() { return Item.func_150898_a(Values.blockEnderTank); }
		};

		Values.blockEnderTank = GameRegistry.register(new BlockEnderTank());
		GameRegistry.register(new ItemBlockEnderTank(Values.blockEnderTank));
		Values.itemEnderBucket = GameRegistry.register(new ItemEnderBucket());
		RegistryHelper.registerTileEntity(TileEntityEnderTank.class, "endertanks:tank");
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Construction does all the integration work; the instance is not kept.
		new ModIntegration();
	}
}
