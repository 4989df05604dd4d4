// Stand-in for The One Probe's API.
package mcjty.theoneprobe.apiimpl;

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.apiimpl.elements.ElementText;

public class ProbeInfo implements IProbeInfo
{
	private final List<IElement> elements = new ArrayList<IElement>();

	public List<IElement> getElements() { return elements; }

	@Override
	public IProbeInfo element(IElement element)
	{
		elements.add(element);
		return this;
	}

	@Override
	public IProbeInfo text(String text) { return element(new ElementText(text)); }
}
