// Stand-in for The One Probe's API.
package mcjty.theoneprobe.api;

import io.netty.buffer.ByteBuf;

public interface IElementFactory
{
	IElement createElement(ByteBuf buf);
}
