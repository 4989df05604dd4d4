package dallelin.multistorage.common.inventory;

import net.minecraft.inventory.Container;

/**
 * A container whose storage slots the screen places itself (they start at 0,0).
 */
public abstract class ContainerHideable extends Container
{
}
