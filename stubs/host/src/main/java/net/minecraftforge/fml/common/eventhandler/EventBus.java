// Stand-in for Forge 1.10.2.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> listeners = new ArrayList<Object>();

	public void register(Object listener)
	{
		listeners.add(listener);
		System.out.println("[EventBus] registered " + listener.getClass().getName());
	}

	public boolean post(Event event)
	{
		for (Object listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
				try { method.invoke(listener, event); }
				catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
			}
		}

		// Always false here; Forge returns whether the event was cancelled.
		return false;
	}
}
