// Stand-in for the Bukkit server's plug-in manager (API 1.8 to 1.12), not the real thing: enabled
// plug-ins, their listeners and the calling of events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	/** The enabled plug-ins; their plugin.yml commands are the server's commands. */
	public JavaPlugin[] getPlugins() {
		return plugins.toArray(new JavaPlugin[0]);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugins.remove(plugin);
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Calls each @EventHandler method of each listener whose one parameter takes the event. */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A real server only logs this; here it surfaces, so that a test sees it.
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e);
					}
				}
			}
		}
	}
}
