// Stand-in for The One Probe's API.
package mcjty.theoneprobe.apiimpl.elements;

import io.netty.buffer.ByteBuf;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.apiimpl.client.ElementTextRender;

public class ElementText implements IElement
{
	public final String text;

	public ElementText(String text) { this.text = text; }

	@Override
	public void render(int x, int y) { ElementTextRender.render(text, x, y); }

	@Override
	public int getWidth() { return ElementTextRender.getWidth(text); }

	@Override
	public int getHeight() { return 10; }

	@Override
	public void toBytes(ByteBuf buf) {}

	@Override
	public int getID() { return 0; }
}
