package dallelin.multistorage.modintegration.terraqueous;

import dallelin.multistorage.common.block.BlockStoneStorage;

/**
 * A stacking chest of cloud, when terraqueous is present.
 */
public class BlockCloudStorage extends BlockStoneStorage
{
	public BlockCloudStorage()
	{
		// The tests look this block up under this name.
		super("CloudStorage");
	}
}
