// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: only what the Heads plug-in calls.
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
