package de.selritor.heads.gameprofiles;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class ItemSkulls {
	
	/**
	 * Builds a player head that shows the skin texture at url.
	 */
	public static ItemStack getSkull(String url) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8))));
		
		// SkullMeta has no setter for a profile on 1.8 to 1.12 servers, so it goes into the meta's
		// private "profile" field.
		try {
			Field profileField = meta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(meta, profile);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		skull.setItemMeta(meta);
		return skull;
	}
}
