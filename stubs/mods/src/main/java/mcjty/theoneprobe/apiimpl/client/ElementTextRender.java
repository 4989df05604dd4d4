// Stand-in for The One Probe's API.
package mcjty.theoneprobe.apiimpl.client;

public class ElementTextRender
{
	public static void render(String text, int x, int y) {}

	public static int getWidth(String text) { return text.length() * 6; }
}
