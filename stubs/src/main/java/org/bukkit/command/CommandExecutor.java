// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: only what the Heads plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
