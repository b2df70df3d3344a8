/*
 * Builds a nine-slot menu of fruit heads titled "§8Fruits" and gives the player a fresh head each
 * time one is clicked. FruitMenueInventory fills and opens the menu. onCLick finds it again only
 * by that title and then tells items apart by display name. Back hands off to
 * MainMenue.MainMenueInventory. A fruit click adds a new head built from the same texture URL as
 * the menu copy and sends the configured CONFIG.GETITEMONINV message. Each fruit's texture and
 * name appear in both methods and must stay in step.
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

public class FruitMenue implements Listener {

	private Main plugin;
public FruitMenue(Main plugin) {
	this.plugin = plugin;
}
	
	/**
	 * A fresh inventory is created on each call. Only its title ties it to onCLick, so the two
	 * strings must match apart from letter case.
	 */
	public static void FruitMenueInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§8Fruits");
		
		ItemStack Back = new ItemStack(Material.BARRIER);
		ItemMeta back = Back.getItemMeta();
		back.setDisplayName("§cBack");
		Back.setItemMeta(back);
		
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glass = Glass.getItemMeta();
		glass.setDisplayName(" ");
		Glass.setItemMeta(glass);
		
		ItemStack Strawberry = ItemSkulls.getSkull("http://textures.minecraft.net/texture/cbc826aaafb8dbf67881e68944414f13985064a3f8f044d8edfb4443e76ba");
		ItemMeta strawberry = Strawberry.getItemMeta();
		strawberry.setDisplayName("§aStrawberry");
		Strawberry.setItemMeta(strawberry);
		
		ItemStack Melon = ItemSkulls.getSkull("http://textures.minecraft.net/texture/9636dee806ba47a2c40e95b57a12f37de6c2e677f2160132a07e24eeffa6");
		ItemMeta melon = Melon.getItemMeta();
		melon.setDisplayName("§aMelon");
		Melon.setItemMeta(melon);
		
		ItemStack Cherry = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d525707696bcd15a173056fa39296e80ff41168bb0add552f4523e2558a3119");
		ItemMeta cherry = Cherry.getItemMeta();
		cherry.setDisplayName("§aCherry");
		Cherry.setItemMeta(cherry);
		
		ItemStack Kiwi = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d9317f48e257fd6887491f7ba9e2aaa41c91fcfd4461ae772a32d27839c13");
		ItemMeta kiwi = Kiwi.getItemMeta();
		kiwi.setDisplayName("§aKiwi");
		Kiwi.setItemMeta(kiwi);
		
		ItemStack Orange = ItemSkulls.getSkull("http://textures.minecraft.net/texture/9fd0e330a688d8bb9519befe1bfc34337b371ac75150216fdd03959eb7b44");
		ItemMeta orange = Orange.getItemMeta();
		orange.setDisplayName("§aOrange");
		Orange.setItemMeta(orange);
		
		// The shown name "§aLemon" is what onCLick matches and what the message reports; the
		// variable name plays no part in either.
		ItemStack Zitrone = ItemSkulls.getSkull("http://textures.minecraft.net/texture/4378b582d19ccc55b023eb82eda271bac4744fa2006cf5e190246e2b4d5d");
		ItemMeta zitrone = Zitrone.getItemMeta();
		zitrone.setDisplayName("§aLemon");
		Zitrone.setItemMeta(zitrone);
		
		// Six fruits take slots 0 to 5, one filler pane object is placed in both slots 6 and 7,
		// and Back sits in slot 8.
		inv.setItem(0, Strawberry);
		inv.setItem(1, Cherry);
		inv.setItem(2, Melon);
		inv.setItem(3, Kiwi);
		inv.setItem(4, Orange);
		inv.setItem(5, Zitrone);
		
		inv.setItem(6, Glass);
		inv.setItem(7, Glass);
		
		inv.setItem(8, Back);
		
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onCLick(InventoryClickEvent e) {
		// getWhoClicked yields a HumanEntity; the cast assumes the clicker is a Player.
		Player p = (Player) e.getWhoClicked();
		// A new MessageConfig is made on every click. Only its Prefix is read, and only when a
		// fruit is given.
		MessageConfig LocalMessage = new MessageConfig();
		// Every inventory click reaches this listener, so anything not titled "§8Fruits", compared
		// ignoring case, is passed over.
		if(e.getInventory().getName().equalsIgnoreCase("§8Fruits")) {
			// When MainMenue's shared check returns true, the click belongs to it and no name
			// below is matched.
			if(MainMenue.handledOwnInventoryClick(e)) {
				return;
			}
			// empty slots and unnamed items carry no display name to match
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				// The click is cancelled all the same, so no item can be put into the menu.
				e.setCancelled(true);
				return;
			}
			// The click is cancelled before the main menu opens in place of this one, so the
			// barrier stays in its slot.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack")) {
				e.setCancelled(true);
				MainMenue.MainMenueInventory(p);
			}
			// Clicking the filler pane only cancels the click; nothing is given.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
				e.setCancelled(true);
			}
			// Each fruit branch first cancels the click so the shown head stays in its slot, then
			// adds a newly built copy to the player's own inventory.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aStrawberry")) {
				e.setCancelled(true);
				
				ItemStack Strawberry = ItemSkulls.getSkull("http://textures.minecraft.net/texture/cbc826aaafb8dbf67881e68944414f13985064a3f8f044d8edfb4443e76ba");
				ItemMeta strawberry = Strawberry.getItemMeta();
				strawberry.setDisplayName("§aStrawberry");
				Strawberry.setItemMeta(strawberry);
				p.getInventory().addItem(Strawberry);
				
				
				// For example, "&aYou got %SKULL%" becomes "&aYou got Strawberry". The prefix is
				// added in front, and then every '&' code in the joined text becomes a colour
				// code.
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Strawberry");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
				
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMelon")) {
				e.setCancelled(true);

				ItemStack Melon = ItemSkulls.getSkull("http://textures.minecraft.net/texture/9636dee806ba47a2c40e95b57a12f37de6c2e677f2160132a07e24eeffa6");
				ItemMeta melon = Melon.getItemMeta();
				melon.setDisplayName("§aMelon");
				Melon.setItemMeta(melon);
				p.getInventory().addItem(Melon);
				
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Melon");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCherry")) {
				e.setCancelled(true);
				
				ItemStack Cherry = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d525707696bcd15a173056fa39296e80ff41168bb0add552f4523e2558a3119");
				ItemMeta cherry = Cherry.getItemMeta();
				cherry.setDisplayName("§aCherry");
				Cherry.setItemMeta(cherry);
				p.getInventory().addItem(Cherry);
				
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Cherry");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aKiwi")) {
				e.setCancelled(true);
				
				ItemStack Kiwi = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d9317f48e257fd6887491f7ba9e2aaa41c91fcfd4461ae772a32d27839c13");
				ItemMeta kiwi = Kiwi.getItemMeta();
				kiwi.setDisplayName("§aKiwi");
				Kiwi.setItemMeta(kiwi);
				p.getInventory().addItem(Kiwi);
				
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Kiwi");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aOrange")) {
				e.setCancelled(true);
				
				ItemStack Orange = ItemSkulls.getSkull("http://textures.minecraft.net/texture/9fd0e330a688d8bb9519befe1bfc34337b371ac75150216fdd03959eb7b44");
				ItemMeta orange = Orange.getItemMeta();
				orange.setDisplayName("§aOrange");
				Orange.setItemMeta(orange);
				p.getInventory().addItem(Orange);
				
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Orange");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			// This is the last branch, and its %SKULL% text is the shown name "Lemon". A named
			// item that matches no branch leaves the click uncancelled.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aLemon")) {
				e.setCancelled(true);
				
				ItemStack Zitrone = ItemSkulls.getSkull("http://textures.minecraft.net/texture/4378b582d19ccc55b023eb82eda271bac4744fa2006cf5e190246e2b4d5d");
				ItemMeta zitrone = Zitrone.getItemMeta();
				zitrone.setDisplayName("§aLemon");
				Zitrone.setItemMeta(zitrone);
				p.getInventory().addItem(Zitrone);
				
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Lemon");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
		}
	}
}
