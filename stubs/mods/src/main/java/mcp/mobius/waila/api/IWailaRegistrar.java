// Stand-in for Waila's API.
package mcp.mobius.waila.api;

public interface IWailaRegistrar
{
	void addConfigRemote(String modName, String key, String name);
	void registerStackProvider(IWailaDataProvider provider, Class<?> block);
	void registerBodyProvider(IWailaDataProvider provider, Class<?> block);
	void registerNBTProvider(IWailaDataProvider provider, Class<?> block);
}
