// Stand-in for Minecraft 1.10.2.
package net.minecraft.block.properties;

public class PropertyEnum<T extends Enum<T>>
{
	private final Class<T> valueClass;

	/**
	 * The name is dropped here; Minecraft keeps it.
	 */
	protected PropertyEnum(String name, Class<T> valueClass)
	{
		this.valueClass = valueClass;
	}

	public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> valueClass) { return new PropertyEnum<T>(name, valueClass); }

	public T firstValue() { return valueClass.getEnumConstants()[0]; }
}
