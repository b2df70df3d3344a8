// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: a sender keeps the messages sent to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandSender {
	private final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
