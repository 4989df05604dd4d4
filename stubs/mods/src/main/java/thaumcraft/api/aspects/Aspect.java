// Stand-in for Thaumcraft's API.
package thaumcraft.api.aspects;

public class Aspect
{
	public static final Aspect ELDRITCH = new Aspect(), VOID = new Aspect(), EXCHANGE = new Aspect(), BEAST = new Aspect(), METAL = new Aspect(), MECHANISM = new Aspect(), TOOL = new Aspect();
}
