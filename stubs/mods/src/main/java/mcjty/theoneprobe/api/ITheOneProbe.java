// Stand-in for The One Probe's API.
package mcjty.theoneprobe.api;

public interface ITheOneProbe
{
	void registerProvider(IProbeInfoProvider provider);
	int registerElementFactory(IElementFactory factory);
}
