/*
 * Registers Thaumcraft aspect tags for the ender tank block and the ender bucket item, each made
 * from one shared base aspect list plus one aspect of its own.
 */
package dallelin.endertanks.modintegration.thaumcraft;

import net.minecraft.item.ItemStack;

import dallelin.endertanks.Values;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class Thaumcraft_Active
{
	public static void init()
	{
		if (ThaumcraftApi.class != null) new Thaumcraft_Active().addTags();
	}

	private void addTags()
	{
		AspectList tags = new AspectList().add(Aspect.ELDRITCH, 5).add(Aspect.VOID, 5).add(Aspect.EXCHANGE, 3).add(Aspect.BEAST, 1).add(Aspect.METAL, 1);

		// copy() keeps the shared base list unchanged, so the mechanism aspect added here does not
		// carry over into the bucket's tags on the next line.
		if (Values.blockEnderTank != null) ThaumcraftApi.registerObjectTag(new ItemStack(Values.blockEnderTank, 1, 32767), tags.copy().add(Aspect.MECHANISM, 3));
		if (Values.itemEnderBucket != null) ThaumcraftApi.registerObjectTag(new ItemStack(Values.itemEnderBucket, 1, 32767), tags.copy().add(Aspect.TOOL, 3));
	}
}
