/*
 * Builds text lines about a tank's code, owner and fluid. The HUD path appends them to a caller's
 * list, while sendTankInfo collects them and sends each one to the player as its own chat message.
 * In both paths the owner lines come before the fluid line.
 */
package dallelin.endertanks.common.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fluids.FluidStack;

import dallelin.core.client.Localization;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/**
 * The tank lines that the HUDs and the bucket's chat messages show.
 */
public class TankInfoHelper
{
	public static void wailaGetTankInfo(List<String> lines, TileEntityEnderTank tile, FluidStack fluid, int capacity)
	{
		// Without a tile, only the fluid line is added.
		if (tile != null) addOwnerInfo(lines, tile.getCode(), tile.getOwnerName());
		addFluidInfo(lines, fluid, capacity);
	}

	public static void sendTankInfo(EntityPlayer player, FluidStack fluid, String ownerName, String ownerID, String code)
	{
		List<String> lines = new ArrayList<String>();
		addOwnerInfo(lines, code, ownerName);
		// Capacity comes from the server-side store for this owner and code; TankHelper creates
		// that store at 16000 mB if it does not exist yet.
		addFluidInfo(lines, fluid, TankHelper.getTank(ownerID, code, false).getCapacity());
		for (String line : lines) player.func_145747_a(new TextComponentString(line));
	}

	/**
	 * Error 1: the player may not edit the tank; 2: the tank cannot be linked.
	 */
	public static void sendLinkError(EntityPlayer player, int error)
	{
		// The error number is spliced into the translation key, so each number needs its own
		// entry.
		player.func_145747_a(new TextComponentTranslation("error.endertanks.link." + error + ".msg"));
	}

	private static void addOwnerInfo(List<String> lines, String code, String ownerName)
	{
		lines.add(Localization.get("info.endertanks.tank.code.txt") + " " + code);
		// The name "all" marks a public tank; StackHelper.getOwnerName falls back to the owner ID
		// "all" for public stacks.
		lines.add(Localization.get("info.endertanks.tank.owner.txt") + " " + (ownerName.equals("all") ? Localization.get("info.endertanks.tank.public.txt") : ownerName));
	}

	private static void addFluidInfo(List<String> lines, FluidStack fluid, int capacity)
	{
		// A null stack means the tank is empty. Otherwise the translation is filled with the
		// fluid's name, amount and capacity, as in "Lava: 700 / 16000 mB".
		if (fluid == null) lines.add(Localization.get("info.endertanks.tank.empty.txt"));
		else lines.add(I18n.func_74837_a("info.endertanks.tank.fluid.txt", fluid.getFluid().getLocalizedName(fluid), fluid.amount, capacity));
	}
}
