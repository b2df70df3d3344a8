// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: only the materials the Heads plug-in uses.
package org.bukkit;

public enum Material {
	BARRIER, SKULL_ITEM, STAINED_GLASS_PANE
}
