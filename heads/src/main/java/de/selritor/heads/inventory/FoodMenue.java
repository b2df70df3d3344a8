/*
 * Builds a nine-slot menu of food heads and gives the player a fresh copy of whichever head they
 * click. FoodMenueInventory fills and opens the menu. onCLick finds the menu again only by its
 * title "§8Food", so the two strings must stay the same. Inside onCLick each item is told apart by
 * its display name, which must match the name set when the menu was built. Back hands control to
 * MainMenue.MainMenueInventory. Each head is built from the same texture URL in both methods, so a
 * change must be made in both places.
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

public class FoodMenue implements Listener{

	private Main plugin;
public FoodMenue(Main plugin) {
	this.plugin = plugin;
}

/**
 * Static, so another menu can open it without holding a listener instance. A new Inventory is made
 * on each call, so no two openings share one object. With a null holder, the title is the only
 * mark onCLick can use to recognise this menu.
 */
public static void FoodMenueInventory(Player p) {
	Inventory inv = Bukkit.createInventory(null, 9, "§8Food");
	
	ItemStack Back = new ItemStack(Material.BARRIER);
	ItemMeta back = Back.getItemMeta();
	back.setDisplayName("§cBack");
	Back.setItemMeta(back);
	
	// The single-space name keeps the pane's tooltip blank; onCLick matches that name and only
	// cancels the click.
	ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
	ItemMeta glass = Glass.getItemMeta();
	glass.setDisplayName(" ");
	Glass.setItemMeta(glass);
	
	// Each head's display name, colour code included, is the key onCLick matches, so renaming one
	// here needs the same change in its branch below.
	ItemStack Popcorn = ItemSkulls.getSkull("http://textures.minecraft.net/texture/5b6496a8e61050c59ab827b488e9a258c895c96d9fd9d9480a4db49fc898c56");
	ItemMeta popcorn = Popcorn.getItemMeta();
	popcorn.setDisplayName("§aPopcorn");
	Popcorn.setItemMeta(popcorn);
	
	ItemStack Sandwich = ItemSkulls.getSkull("http://textures.minecraft.net/texture/15fafd8972b6b7690fb131dc3f917c5599938f87b584c2f5e7d40a0de41e52f");
	ItemMeta sandwich = Sandwich.getItemMeta();
	sandwich.setDisplayName("§aSandwich");
	Sandwich.setItemMeta(sandwich);
	
	ItemStack Hamburger = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d833ce3ad9e63868c5c8e1c7310a9767fcaadec6abc91f8be72cfa2ec1f9");
	ItemMeta hamburger = Hamburger.getItemMeta();
	hamburger.setDisplayName("§aHamburger");
	Hamburger.setItemMeta(hamburger);
	
	ItemStack Muffin = ItemSkulls.getSkull("http://textures.minecraft.net/texture/a215a28336b7f4fb977eca6462a883e7f381acbcfeaa33e8d0a7dc559490da");
	ItemMeta muffin = Muffin.getItemMeta();
	muffin.setDisplayName("§aMuffin");
	Muffin.setItemMeta(muffin);
	
	ItemStack Pinkdonut = ItemSkulls.getSkull("http://textures.minecraft.net/texture/837c9b82b186656e9f6363a2a1c6a4b5b93cfa9ef4dad6f16b94ebb5e362678");
	ItemMeta pinkdonut = Pinkdonut.getItemMeta();
	pinkdonut.setDisplayName("§aPink Donut");
	Pinkdonut.setItemMeta(pinkdonut);
	
	ItemStack Cake = ItemSkulls.getSkull("http://textures.minecraft.net/texture/121d8d9ae5278e26bc4399923d25ccb9173e83748e9bad6df76314ba94369e");
	ItemMeta cake = Cake.getItemMeta();
	cake.setDisplayName("§aCake");
	Cake.setItemMeta(cake);
	
	ItemStack Fries = ItemSkulls.getSkull("http://textures.minecraft.net/texture/a0eacac41a9eaf051376ef2f959701e1bbe1bf4aa6715adc34b6dc29a13ea9");
	ItemMeta fries = Fries.getItemMeta();
	fries.setDisplayName("§aFries");
	Fries.setItemMeta(fries);
	
	// Slots 0 to 6 hold the seven foods, slot 7 the filler and slot 8 the Back button, so all nine
	// slots are filled.
	inv.setItem(0, Cake);
	inv.setItem(1, Pinkdonut);
	inv.setItem(2, Muffin);
	inv.setItem(3, Hamburger);
	inv.setItem(4, Fries);
	inv.setItem(5, Sandwich);
	inv.setItem(6, Popcorn);
	
	inv.setItem(7, Glass);
	
	inv.setItem(8, Back);
	
	p.openInventory(inv);
}

/**
 * Runs for every inventory click on the server, so it first filters by title and does nothing for
 * any other inventory.
 */
@EventHandler
public void onCLick(InventoryClickEvent e) {
	MessageConfig LocalMessage = new MessageConfig();
	// getWhoClicked yields a HumanEntity; the cast assumes the clicker is a Player.
	Player p = (Player) e.getWhoClicked();
	// The compared title includes the colour code; because equalsIgnoreCase is used, a title that
	// differs only in letter case also matches.
	if(e.getInventory().getName().equalsIgnoreCase("§8Food")) {
		// When MainMenue's shared check returns true, the click is left to it and none of the name
		// matching below runs.
		if(MainMenue.handledOwnInventoryClick(e)) {
			return;
		}
		// empty slots and unnamed items carry no display name to match
		if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			// The click is cancelled all the same, so no item can be put into the menu.
			e.setCancelled(true);
			return;
		}
		// These branches are separate ifs, not else-ifs; since every display name is different, at
		// most one of them matches per click.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack")) {
			e.setCancelled(true);
			// The click is cancelled before the main menu replaces this one, so the barrier is not
			// picked up.
			MainMenue.MainMenueInventory(p);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
			e.setCancelled(true);
		}
		// The head that is given is built anew from the texture rather than taken from the clicked
		// slot. The cancelled click leaves the menu item in place, so the player can click again
		// for more.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPopcorn")) {
			e.setCancelled(true);
			
			ItemStack Popcorn = ItemSkulls.getSkull("http://textures.minecraft.net/texture/5b6496a8e61050c59ab827b488e9a258c895c96d9fd9d9480a4db49fc898c56");
			ItemMeta popcorn = Popcorn.getItemMeta();
			popcorn.setDisplayName("§aPopcorn");
			Popcorn.setItemMeta(popcorn);
			p.getInventory().addItem(Popcorn);
			
			// For example, a configured "&aYou got %SKULL%" becomes "&aYou got Popcorn". The
			// prefix is joined on before translateAlternateColorCodes runs, so '&' codes in both
			// the prefix and the message become colour codes.
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Popcorn");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSandwich")) {
			e.setCancelled(true);
			
			ItemStack Sandwich = ItemSkulls.getSkull("http://textures.minecraft.net/texture/15fafd8972b6b7690fb131dc3f917c5599938f87b584c2f5e7d40a0de41e52f");
			ItemMeta sandwich = Sandwich.getItemMeta();
			sandwich.setDisplayName("§aSandwich");
			Sandwich.setItemMeta(sandwich);
			p.getInventory().addItem(Sandwich);
			
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Sandwich");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHamburger")) {
			e.setCancelled(true);
			
			ItemStack Hamburger = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d833ce3ad9e63868c5c8e1c7310a9767fcaadec6abc91f8be72cfa2ec1f9");
			ItemMeta hamburger = Hamburger.getItemMeta();
			hamburger.setDisplayName("§aHamburger");
			Hamburger.setItemMeta(hamburger);
			p.getInventory().addItem(Hamburger);
			
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Hamburger");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMuffin")) {
			e.setCancelled(true);
			
			ItemStack Muffin = ItemSkulls.getSkull("http://textures.minecraft.net/texture/a215a28336b7f4fb977eca6462a883e7f381acbcfeaa33e8d0a7dc559490da");
			ItemMeta muffin = Muffin.getItemMeta();
			muffin.setDisplayName("§aMuffin");
			Muffin.setItemMeta(muffin);
			p.getInventory().addItem(Muffin);
			
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Muffin");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
		// The matched name and the %SKULL% text both keep the space, so the message reads "Pink
		// Donut".
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPink Donut")) {
			e.setCancelled(true);
			
			ItemStack Pinkdonut = ItemSkulls.getSkull("http://textures.minecraft.net/texture/837c9b82b186656e9f6363a2a1c6a4b5b93cfa9ef4dad6f16b94ebb5e362678");
			ItemMeta pinkdonut = Pinkdonut.getItemMeta();
			pinkdonut.setDisplayName("§aPink Donut");
			Pinkdonut.setItemMeta(pinkdonut);
			p.getInventory().addItem(Pinkdonut);
			
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Pink Donut");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCake")) {
			e.setCancelled(true);
			
			ItemStack Cake = ItemSkulls.getSkull("http://textures.minecraft.net/texture/121d8d9ae5278e26bc4399923d25ccb9173e83748e9bad6df76314ba94369e");
			ItemMeta cake = Cake.getItemMeta();
			cake.setDisplayName("§aCake");
			Cake.setItemMeta(cake);
			p.getInventory().addItem(Cake);
			
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Cake");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
		// This is the last branch. A named item that matches none of the names above leaves the
		// click uncancelled.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFries")) {
			e.setCancelled(true);
			
			ItemStack Fries = ItemSkulls.getSkull("http://textures.minecraft.net/texture/a0eacac41a9eaf051376ef2f959701e1bbe1bf4aa6715adc34b6dc29a13ea9");
			ItemMeta fries = Fries.getItemMeta();
			fries.setDisplayName("§aFries");
			Fries.setItemMeta(fries);
			p.getInventory().addItem(Fries);
			
			String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
			msg = msg.replace("%SKULL%", "Fries");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
		}
	}
}
}
