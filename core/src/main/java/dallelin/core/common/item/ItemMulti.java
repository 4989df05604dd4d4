package dallelin.core.common.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An item with subtypes by metadata; each subtype names its model in the mod's name mapper.
 */
public abstract class ItemMulti extends Item
{
	private final String name;
	private final Map<String, String> nameMapper;
	private final Map<Integer, String> suffixes = new HashMap<Integer, String>();

	public ItemMulti(String name, Map<String, String> nameMapper)
	{
		this.name = name;
		this.nameMapper = nameMapper;
		this.field_77787_bX = true;
		// name serves as both the unlocalized and the registry name.
		this.func_77655_b(name);
		this.setRegistryName(name);
		// Runs before any subclass field is initialised; only this class's fields are set.
		addToNameMap();
	}

	protected abstract void addToNameMap();

	/**
	 * Records the unlocalized suffix of the metadata and its model, as name#meta -> folder + model.
	 */
	protected void add(int meta, String folder, String model, String suffix)
	{
		suffixes.put(meta, suffix);
		// Meta 2 of "gem" gives key "gem#2"; folder and model are joined with no separator.
		nameMapper.put(name + "#" + meta, folder + model);
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		String suffix = suffixes.get(stack.func_77952_i());
		return super.func_77667_c(stack) + (suffix != null ? "." + suffix : "");
	}
}
