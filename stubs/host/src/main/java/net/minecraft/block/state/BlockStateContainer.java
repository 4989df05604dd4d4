// Stand-in for Minecraft 1.10.2.
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyEnum;

public class BlockStateContainer
{
	private final StateImplementation baseState;

	public BlockStateContainer(Block block, PropertyEnum<?>... properties)
	{
		Map<PropertyEnum<?>, Enum<?>> values = new HashMap<PropertyEnum<?>, Enum<?>>();
		for (PropertyEnum<?> property : properties) values.put(property, property.firstValue());
		this.baseState = new StateImplementation(block, values);
	}

	public IBlockState getBaseState() { return baseState; }

	public static class StateImplementation implements IBlockState
	{
		private final Block block;
		private final Map<PropertyEnum<?>, Enum<?>> values;

		private StateImplementation(Block block, Map<PropertyEnum<?>, Enum<?>> values)
		{
			this.block = block;
			this.values = values;
		}

		@Override
		public Block func_177230_c() { return block; }

		/**
		 * A missing property gives null here; Minecraft throws.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public <T extends Enum<T>> T func_177229_b(PropertyEnum<T> property) { return (T) values.get(property); }

		/**
		 * Unchecked, with a new state each call; Minecraft throws on unknown properties and reuses
		 * shared states.
		 */
		@Override
		public <T extends Enum<T>, V extends T> IBlockState func_177226_a(PropertyEnum<T> property, V value)
		{
			Map<PropertyEnum<?>, Enum<?>> changed = new HashMap<PropertyEnum<?>, Enum<?>>(values);
			changed.put(property, value);
			return new StateImplementation(block, changed);
		}
	}
}
