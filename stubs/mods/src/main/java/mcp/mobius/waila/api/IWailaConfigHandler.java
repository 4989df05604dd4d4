// Stand-in for Waila's API.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler
{
	boolean getConfig(String key);
}
