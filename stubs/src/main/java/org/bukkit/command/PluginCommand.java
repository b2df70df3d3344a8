// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage text. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (executor.onCommand(sender, this, commandLabel, args)) {
			return true;
		}
		if (usage != null && !usage.isEmpty()) {
			for (String line : usage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return false;
	}
}
