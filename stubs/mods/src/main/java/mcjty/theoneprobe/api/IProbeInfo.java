// Stand-in for The One Probe's API.
package mcjty.theoneprobe.api;

public interface IProbeInfo
{
	IProbeInfo element(IElement element);
	IProbeInfo text(String text);
}
