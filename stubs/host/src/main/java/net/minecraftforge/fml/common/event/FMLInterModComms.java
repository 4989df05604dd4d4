// Stand-in for Forge 1.10.2.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.List;

public class FMLInterModComms
{
	public static final List<IMCMessage> MESSAGES = new ArrayList<IMCMessage>();

	/**
	 * Only records and prints here; Forge delivers it to the receiving mod.
	 */
	public static boolean sendMessage(String modId, String key, String value)
	{
		MESSAGES.add(new IMCMessage(modId, key, value));
		System.out.println("[FMLInterModComms] to " + modId + ": " + key + " = " + value);
		return true;
	}

	public static boolean sendFunctionMessage(String modId, String key, String functionClassName) { return sendMessage(modId, key, functionClassName); }

	public static class IMCMessage
	{
		public final String receiver, key, value;

		IMCMessage(String receiver, String key, String value)
		{
			this.receiver = receiver;
			this.key = key;
			this.value = value;
		}
	}
}
