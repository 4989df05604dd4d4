/*
 * Adds a power line to the vault wall's HUD lines, listing the shared POWERNAMES and then this
 * tile's own power name, if it has one. Subclasses pass their name through the protected
 * constructor, while the public no-argument constructor leaves it null.
 */
package dallelin.multistorage.common.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.capabilities.Capability;

import dallelin.core.client.Localization;

/**
 * A vault wall that takes power: the capabilities and names of the power mods present, and its own.
 */
public class TileEntityVaultPower extends TileEntityVaultBase
{
	/**
	 * Static lists shared by every instance; nothing in this class fills them.
	 */
	public static final List<Capability<?>> POWERCAPS = new ArrayList<Capability<?>>();
	public static final List<String> POWERNAMES = new ArrayList<String>();
	private final String power;

	public TileEntityVaultPower() { this(null); }

	protected TileEntityVaultPower(String power) { this.power = power; }

	@Override
	public List<String> getExtraHudInfo(List<String> info, boolean control)
	{
		super.getExtraHudInfo(info, control);
		// Works on a copy so that adding this tile's own name leaves the shared list unchanged.
		// With POWERNAMES holding Tesla and power set to "EU", the line reads "Power: Tesla, EU".
		List<String> names = new ArrayList<String>(POWERNAMES);
		if (this.power != null) names.add(this.power);
		// A dash stands in when neither list nor own name gives a power.
		info.add(Localization.get("info.multistorage.vault.power.txt") + " " + (names.isEmpty() ? "-" : String.join(", ", names)));
		return info;
	}
}
