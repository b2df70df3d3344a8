/*
 * Builds a nine-slot view titled §8Animals that holds four animal skulls, four filler panes and a
 * Back barrier, and listens for clicks in any inventory with that title. Back reopens the main
 * menu, and clicking an animal gives the player a fresh copy of that skull plus a chat message
 * built from CONFIG.GETITEMONINV. Menu items are recognised by display name, so the names set in
 * AnimalsMenueInventory and the checks in onClick must stay identical.
 */
package de.selritor.heads.inventory;

import de.selritor.heads.Main;
import de.selritor.heads.MessageConfig;
import de.selritor.heads.gameprofiles.ItemSkulls;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AnimalsMenue implements Listener {
	private Main plugin;
	public AnimalsMenue(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Opens a new inventory on each call. Because its holder is null, it is recognised later only
	 * by its title. Slots 0-3 hold the skulls, 4-7 the filler and 8 the Back item.
	 */
	public static void AnimalsMenueInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§8Animals");
		ItemStack Back = new ItemStack(Material.BARRIER);
		ItemMeta back = Back.getItemMeta();
		back.setDisplayName("§cBack");
		Back.setItemMeta(back);
		
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glass = Glass.getItemMeta();
		// The single-space name gives the filler a blank tooltip and is also the key onClick uses
		// to recognise it.
		glass.setDisplayName(" ");
		Glass.setItemMeta(glass);
		
		// The same texture address is repeated in onClick, so the item given there matches the one
		// shown here.
		ItemStack Kuh = ItemSkulls.getSkull("http://textures.minecraft.net/texture/5d6c6eda942f7f5f71c3161c7306f4aed307d82895f9d2b07ab4525718edc5");
		ItemMeta kuh = Kuh.getItemMeta();
		kuh.setDisplayName("§aCow");
		Kuh.setItemMeta(kuh);
		
		ItemStack Schaf = ItemSkulls.getSkull("http://textures.minecraft.net/texture/f31f9ccc6b3e32ecf13b8a11ac29cd33d18c95fc73db8a66c5d657ccb8be70");
		ItemMeta schaf = Schaf.getItemMeta();
		schaf.setDisplayName("§aSheep");
		Schaf.setItemMeta(schaf);
		
		
		ItemStack Schwein = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d875eb45aca34a4d24c3dc1395fc020ccf37f825a17b054a22fd24b189c24c");
		ItemMeta schwein = Schwein.getItemMeta();
		schwein.setDisplayName("§aPig");
		Schwein.setItemMeta(schwein);
		
		ItemStack Löwe = ItemSkulls.getSkull("http://textures.minecraft.net/texture/485f196ee22eac8bcb42fe4d1f314ed615bce9daee02b5a8cbd72ef983cc293");
		ItemMeta löwe = Löwe.getItemMeta();
		löwe.setDisplayName("§aLion");
		Löwe.setItemMeta(löwe);
		
		inv.setItem(0, Kuh);
		inv.setItem(1, Schaf);
		inv.setItem(2, Schwein);	
		inv.setItem(3, Löwe);	
		
		inv.setItem(4, Glass);
		inv.setItem(5, Glass);
		inv.setItem(6, Glass);
		inv.setItem(7, Glass);
		
		inv.setItem(8, Back);
		
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		MessageConfig LocalMessage = new MessageConfig();
		
			// The title is compared ignoring case, so any inventory whose title differs from this
			// one only in case is handled as this menu too.
			if(e.getInventory().getName().equalsIgnoreCase("§8Animals")) {
				// When MainMenue reports the click as handled, this method does nothing more, not
				// even cancel.
				if(MainMenue.handledOwnInventoryClick(e)) {
					return;
				}
				//Ignore empty slots and items without a display name
				if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
					// The click is cancelled all the same, so no item can be put into the menu.
					e.setCancelled(true);
					return;
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
					e.setCancelled(true);
				}
				// Cancelling before switching menus stops the barrier from being picked up.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack")) {
					e.setCancelled(true);
					MainMenue.MainMenueInventory(p);
				}
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCow")) {
					e.setCancelled(true);
					// A new skull is built rather than the clicked one copied, so the player
					// receives the same name and texture as the menu entry.
					ItemStack Kuh = ItemSkulls.getSkull("http://textures.minecraft.net/texture/5d6c6eda942f7f5f71c3161c7306f4aed307d82895f9d2b07ab4525718edc5");
					ItemMeta kuh = Kuh.getItemMeta();
					kuh.setDisplayName("§aCow");
					Kuh.setItemMeta(kuh);
					p.getInventory().addItem(Kuh);
					// This string is raw, unlike the MessageConfig values, and
					// translateAlternateColorCodes converts the & codes in it and in the prefix.
					// %SKULL% becomes the plain name, so the default text yields '&7You got &aCow
					// &7in your Inventory'.
					String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
					    msg = msg.replace("%SKULL%", "Cow");
					    p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
				}
				
				// The Sheep, Pig and Lion branches repeat the Cow steps with their own texture and
				// name.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSheep")) {
					e.setCancelled(true);
					ItemStack Schaf = ItemSkulls.getSkull("http://textures.minecraft.net/texture/f31f9ccc6b3e32ecf13b8a11ac29cd33d18c95fc73db8a66c5d657ccb8be70");
					ItemMeta schaf = Schaf.getItemMeta();
					schaf.setDisplayName("§aSheep");
					Schaf.setItemMeta(schaf);
					p.getInventory().addItem(Schaf);
					String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				    msg = msg.replace("%SKULL%", "Sheep");
				    p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPig")) {
					e.setCancelled(true);
					ItemStack Schwein = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d875eb45aca34a4d24c3dc1395fc020ccf37f825a17b054a22fd24b189c24c");
					ItemMeta schwein = Schwein.getItemMeta();
					schwein.setDisplayName("§aPig");
					Schwein.setItemMeta(schwein);
					p.getInventory().addItem(Schwein);
					String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				    msg = msg.replace("%SKULL%", "Pig");
				    p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aLion")) {
					e.setCancelled(true);
					ItemStack Löwe = ItemSkulls.getSkull("http://textures.minecraft.net/texture/485f196ee22eac8bcb42fe4d1f314ed615bce9daee02b5a8cbd72ef983cc293");
					ItemMeta löwe = Löwe.getItemMeta();
					löwe.setDisplayName("§aLion");
					Löwe.setItemMeta(löwe);
					p.getInventory().addItem(Löwe);
					String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				    msg = msg.replace("%SKULL%", "Lion");
				    p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
				}
			}			
		
		
	}
}
