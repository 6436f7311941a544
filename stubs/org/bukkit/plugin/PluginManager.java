// Stand-in for Bukkit's PluginManager: keeps listeners and calls their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	/**
	 * The plugin argument is ignored; Bukkit throws if that plugin is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				Class<?>[] types = method.getParameterTypes();
				if (method.isAnnotationPresent(EventHandler.class) && types.length == 1 && types[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
