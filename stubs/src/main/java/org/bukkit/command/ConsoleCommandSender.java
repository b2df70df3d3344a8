// Stand-in for the Bukkit server's console (API 1.8 to 1.12), not the real thing: it prints its messages.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	@Override
	public void sendMessage(String message) {
		super.sendMessage(message);
		System.out.println(message);
	}
}
