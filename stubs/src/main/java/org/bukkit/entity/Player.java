// Stand-in for a Bukkit player (API 1.8 to 1.12), not the real thing: a name, an inventory, the
// inventory it has open, the messages sent to it, and permissions that an operator has.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private Inventory openInventory;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** The plug-in's permissions default to op. */
	public boolean hasPermission(String name) {
		return op;
	}
}
