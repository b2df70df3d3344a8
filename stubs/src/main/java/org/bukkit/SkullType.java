// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: the skull types in the API's order.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER, DRAGON
}
