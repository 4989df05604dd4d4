// Stand-in for Minecraft 1.10.2.
package net.minecraft.util;

public class ActionResult<T>
{
	private final T result;

	public ActionResult(EnumActionResult type, T result)
	{
		// Drops the type; Minecraft keeps it.
		this.result = result;
	}

	public T func_188398_b() { return result; }
}
