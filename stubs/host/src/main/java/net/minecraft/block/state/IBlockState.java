// Stand-in for Minecraft 1.10.2.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyEnum;

public interface IBlockState
{
	Block func_177230_c();
	<T extends Enum<T>> T func_177229_b(PropertyEnum<T> property);
	<T extends Enum<T>, V extends T> IBlockState func_177226_a(PropertyEnum<T> property, V value);
}
