// Stand-in for Thaumcraft's API.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class AspectList
{
	public final LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<Aspect, Integer>();

	public AspectList add(Aspect aspect, int amount)
	{
		aspects.merge(aspect, amount, Integer::sum);
		return this;
	}

	public AspectList copy()
	{
		AspectList copy = new AspectList();
		copy.aspects.putAll(aspects);
		return copy;
	}
}
