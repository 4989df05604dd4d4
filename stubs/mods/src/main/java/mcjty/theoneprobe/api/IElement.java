// Stand-in for The One Probe's API.
package mcjty.theoneprobe.api;

import io.netty.buffer.ByteBuf;

public interface IElement
{
	void render(int x, int y);
	int getWidth();
	int getHeight();
	void toBytes(ByteBuf buf);
	int getID();
}
