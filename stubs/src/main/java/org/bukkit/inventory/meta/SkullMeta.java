// Stand-in for the Bukkit server API (1.8 to 1.12), not the real thing: a head's meta keeps its owner
// in a private game profile named "profile", where a server of these versions keeps it too.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
	private GameProfile profile;

	public String getOwner() {
		return profile == null ? null : profile.getName();
	}

	public boolean setOwner(String owner) {
		profile = owner == null ? null : new GameProfile(null, owner);
		return true;
	}
}
