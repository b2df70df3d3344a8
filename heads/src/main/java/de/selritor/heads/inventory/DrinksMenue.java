/*
 * Shows a one-row menu of six textured heads, two filler panes and a back button, and gives the
 * player a copy of any head they click. DrinksMenueInventory builds and opens the menu. onCLick
 * finds the menu by its "§8Drinks" title and picks the entry by its display name. Every name and
 * texture literal appears once in each method and has to be kept matching. The chat confirmation
 * comes from the CONFIG.GETITEMONINV config text, with %SKULL% replaced by the head's plain name.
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

/**
 * Works only after registration as a listener, while the static builder can be called on its own.
 */
public class DrinksMenue implements Listener{
	private Main plugin;
	
	public DrinksMenue(Main pl){
		this.plugin = pl;
	}
	
	/**
	 * Makes a fresh inventory on each call, so the buttons it holds belong to that one opening.
	 */
	public static void DrinksMenueInventory(Player p){
		// "§8" + "Drinks" joins to "§8Drinks", the same string the handler compares.
		Inventory inv = Bukkit.createInventory(null, 9, "§8" + "Drinks");
		
		ItemStack Back = new ItemStack(Material.BARRIER);
		ItemMeta back = Back.getItemMeta();
		back.setDisplayName("§cBack");
		Back.setItemMeta(back);
		
		// Filler pane; one stack is placed in both slot 6 and slot 7.
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glass = Glass.getItemMeta();
		glass.setDisplayName(" ");
		Glass.setItemMeta(glass);

		// Head name with the "§a" colour code is the match key used in onCLick.
		ItemStack Tea = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2368bd3d666036212ee1d1b1c39ed85b8ff7d8b57a65d8a2b91489a750c2be");
		ItemMeta tea = Tea.getItemMeta();
		tea.setDisplayName("§aCup of Tea");
		Tea.setItemMeta(tea);
		
		ItemStack Beer = ItemSkulls.getSkull("http://textures.minecraft.net/texture/20c8aa13e12af615cb362f8af94dd5ea278183907fe0abd84d65a079992da4");
		ItemMeta beer = Beer.getItemMeta();
		beer.setDisplayName("§aBeer");
		Beer.setItemMeta(beer);
		
		ItemStack Coffee = ItemSkulls.getSkull("http://textures.minecraft.net/texture/e1cedd57ec1b3ac14544626cc6b4bcdbdc3513f39a91cc37a048a9fd244d4d");
		ItemMeta coffee = Coffee.getItemMeta();
		coffee.setDisplayName("§aCoffee Cup");
		Coffee.setItemMeta(coffee);
		
		ItemStack Cola = ItemSkulls.getSkull("http://textures.minecraft.net/texture/93b01fb2f6ba47c9d7638491f37cd8582a937731186df4d1eccd59b65bf37");
		ItemMeta cola = Cola.getItemMeta();
		cola.setDisplayName("§aCola Can");
		Cola.setItemMeta(cola);
		
		ItemStack Fanta = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2be9505a38a14d1512c7892fc44d3d7ce6338b1bf0f9123721b121a14b095a3");
		ItemMeta fanta = Fanta.getItemMeta();
		fanta.setDisplayName("§aFanta Can");
		Fanta.setItemMeta(fanta);
		
		ItemStack Sprite = ItemSkulls.getSkull("http://textures.minecraft.net/texture/b8a34d86a7bb13d45afdc50d3dce5eed95e1844fbdee0cca753c6d3346e339e");
		ItemMeta sprite = Sprite.getItemMeta();
		sprite.setDisplayName("§aSprite Can");
		Sprite.setItemMeta(sprite);
		
		// Six heads take slots 0 to 5, and panes 6 and 7 fill the row up to Back in slot 8.
		inv.setItem(0, Tea);
		inv.setItem(1, Beer);
		inv.setItem(2, Coffee);
		inv.setItem(3, Cola);
		inv.setItem(4, Fanta);
		inv.setItem(5, Sprite);
		inv.setItem(6, Glass);
		
		inv.setItem(7, Glass);
		inv.setItem(8, Back);
		
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onCLick(InventoryClickEvent e){
		// Cast runs before the title check, so it happens for every inventory click on the server.
		Player p = (Player) e.getWhoClicked();
		// Only its Prefix is used, when a head is given.
		MessageConfig LocalMessage = new MessageConfig();
		if(e.getInventory().getName().equalsIgnoreCase("§8" + "Drinks")){
			// Returns early whenever MainMenue reports the click as handled.
			if(MainMenue.handledOwnInventoryClick(e)){
				return;
			}
			// Empty slots and unnamed items are not menu entries
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				// The click is cancelled all the same, so no item can be put into the menu.
				e.setCancelled(true);
				return;
			}
			// Cancelling the filler keeps the panes in place. The later name checks cannot match "
			// ", so nothing else happens.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")){
				e.setCancelled(true);
			}
			// Cancel first, then switch the view to the main menu.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack")){
				e.setCancelled(true);
				MainMenue.MainMenueInventory(p);
			}
			// Branches run in a different order from the slots. That is harmless because each name
			// matches one branch at most.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCup of Tea")){
				e.setCancelled(true);
				ItemStack Tea = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2368bd3d666036212ee1d1b1c39ed85b8ff7d8b57a65d8a2b91489a750c2be");
				ItemMeta tea = Tea.getItemMeta();
				tea.setDisplayName("§aCup of Tea");
				Tea.setItemMeta(tea);
				// Adds a new head rather than the clicked one, which stays in the menu because the
				// click was cancelled.
				p.getInventory().addItem(Tea);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Cup of Tea");
				// Example: "&aReceived %SKULL%" becomes "&aReceived Cup of Tea", gets the prefix,
				// and has its '&' codes turned into colours.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCoffee Cup")){
				e.setCancelled(true);
				ItemStack Coffee = ItemSkulls.getSkull("http://textures.minecraft.net/texture/e1cedd57ec1b3ac14544626cc6b4bcdbdc3513f39a91cc37a048a9fd244d4d");
				ItemMeta coffee = Coffee.getItemMeta();
				coffee.setDisplayName("§aCoffee Cup");
				Coffee.setItemMeta(coffee);
				// If the inventory is full, addItem's leftovers are ignored and the message is
				// still sent.
				p.getInventory().addItem(Coffee);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Coffee Cup");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBeer")){
				e.setCancelled(true);
				ItemStack Beer = ItemSkulls.getSkull("http://textures.minecraft.net/texture/20c8aa13e12af615cb362f8af94dd5ea278183907fe0abd84d65a079992da4");
				ItemMeta beer = Beer.getItemMeta();
				beer.setDisplayName("§aBeer");
				Beer.setItemMeta(beer);
				p.getInventory().addItem(Beer);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Beer");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			// Same sequence for slot 3, keyed on "§aCola Can".
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCola Can")){
				e.setCancelled(true);
				ItemStack Cola = ItemSkulls.getSkull("http://textures.minecraft.net/texture/93b01fb2f6ba47c9d7638491f37cd8582a937731186df4d1eccd59b65bf37");
				ItemMeta cola = Cola.getItemMeta();
				cola.setDisplayName("§aCola Can");
				Cola.setItemMeta(cola);
				p.getInventory().addItem(Cola);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Cola Can");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			// Slot 4 entry; texture must equal the builder's for a matching look.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFanta Can")){
				e.setCancelled(true);
				ItemStack Fanta = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2be9505a38a14d1512c7892fc44d3d7ce6338b1bf0f9123721b121a14b095a3");
				ItemMeta fanta = Fanta.getItemMeta();
				fanta.setDisplayName("§aFanta Can");
				Fanta.setItemMeta(fanta);
				p.getInventory().addItem(Fanta);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Fanta Can");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			// Slot 5 entry, the last head; a click on Back or filler never reaches a give branch.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSprite Can")){
				e.setCancelled(true);
				ItemStack Sprite = ItemSkulls.getSkull("http://textures.minecraft.net/texture/b8a34d86a7bb13d45afdc50d3dce5eed95e1844fbdee0cca753c6d3346e339e");
				ItemMeta sprite = Sprite.getItemMeta();
				sprite.setDisplayName("§aSprite Can");
				Sprite.setItemMeta(sprite);
				p.getInventory().addItem(Sprite);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Sprite Can");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
		}
	}
}
