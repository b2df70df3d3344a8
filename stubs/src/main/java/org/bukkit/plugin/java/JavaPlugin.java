// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: a plug-in with the plugin.yml
// that ships with its class, and the commands it declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public JavaPlugin() {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(), new PluginCommand(usage == null ? null : usage.toString()));
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command of that name from this plug-in's plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
