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
 * Listener for the one-row "Blocks" menu. The menu and its entries are recognised only by title
 * and display name. Every string built in BlockMenueInventory must therefore stay identical,
 * ignoring case, to the one tested in onCLick.
 */
public class BlocksMenue implements Listener{
	private Main plugin; 

	public BlocksMenue(Main pl){
		this.plugin = pl;
	}

	/**
	 * Builds a fresh nine-slot menu on each call and opens it for p. Slots 0 to 6 hold seven
	 * heads, slot 7 a filler pane and slot 8 Back.
	 */
	public static void BlockMenueInventory(Player p){
		// The "§8" colour prefix is part of the title that onCLick compares against, so it must be
		// kept in both places.
		Inventory inv = Bukkit.createInventory(null, 9, "§8" + "Blocks");
		
		ItemStack Back = new ItemStack(Material.BARRIER);
		ItemMeta back = Back.getItemMeta();
		back.setDisplayName("§cBack");
		Back.setItemMeta(back);
		
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glass = Glass.getItemMeta();
		// The filler gets a single-space name so it passes the display-name check in onCLick and
		// is caught by the " " branch there.
		glass.setDisplayName(" ");
		Glass.setItemMeta(glass);
		
		ItemStack Furnace = ItemSkulls.getSkull("http://textures.minecraft.net/texture/87c0748362e9a63e07aa2b08b5f7d101e5395aa21532a476722dbdd98c2f2");
		ItemMeta furnace = Furnace.getItemMeta();
		furnace.setDisplayName("§aFurnace");
		Furnace.setItemMeta(furnace);
		
		ItemStack NoteBlock = ItemSkulls.getSkull("http://textures.minecraft.net/texture/4ceeb77d4d25724a9caf2c7cdf2d88399b1417c6b9ff5213659b653be4376e3");
		ItemMeta noteblocks = NoteBlock.getItemMeta();
		noteblocks.setDisplayName("§aNote Block");
		NoteBlock.setItemMeta(noteblocks);
		
		ItemStack Minecart = ItemSkulls.getSkull("http://textures.minecraft.net/texture/1512be8b943d5fbf918a5b8ef5741744d261d608145a3d2f2203aff9925ab9b");
		ItemMeta minecraft = Minecart.getItemMeta();
		minecraft.setDisplayName("§aMinecart");
		Minecart.setItemMeta(minecraft);
		
		ItemStack WaterFilled = ItemSkulls.getSkull("http://textures.minecraft.net/texture/848a19cdf42d748b41b72fb4376ae3f63c1165d2dce0651733df263446c77ba6");
		ItemMeta waterfilled = WaterFilled.getItemMeta();
		waterfilled.setDisplayName("§aWater Filled Cauldron");
		WaterFilled.setItemMeta(waterfilled);
		
		ItemStack Echantmenttable = ItemSkulls.getSkull("http://textures.minecraft.net/texture/1762a15b04692a2e4b3fb3663bd4b78434dce1732b8eb1c7a9f7c0fbf6f");
		ItemMeta echantmenttable = Echantmenttable.getItemMeta();
		echantmenttable.setDisplayName("§aEchantment Table");
		Echantmenttable.setItemMeta(echantmenttable);
		
		ItemStack Commandblock = ItemSkulls.getSkull("http://textures.minecraft.net/texture/8514d225b262d847c7e557b474327dcef758c2c5882e41ee6d8c5e9cd3bc914");
		ItemMeta commandblock = Commandblock.getItemMeta();
		commandblock.setDisplayName("§aCommand Block");
		Commandblock.setItemMeta(commandblock);
		
		ItemStack Chest = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d5c6dc2bbf51c36cfc7714585a6a5683ef2b14d47d8ff714654a893f5da622");
		ItemMeta chest = Chest.getItemMeta();
		chest.setDisplayName("§aChest");
		Chest.setItemMeta(chest);
		
		// Slot order only sets the layout. onCLick looks entries up by name, not by slot.
		inv.setItem(0, Furnace);
		inv.setItem(1, NoteBlock);
		inv.setItem(2, Minecart);
		inv.setItem(3, WaterFilled);
		inv.setItem(4, Echantmenttable);
		inv.setItem(5, Commandblock);
		inv.setItem(6, Chest);
		inv.setItem(7, Glass);
		inv.setItem(8, Back);
		
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onCLick(InventoryClickEvent e){
		MessageConfig LocalMessage = new MessageConfig();
		// The cast assumes only players open this menu.
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§8" + "Blocks")){
			// Empty slots and unnamed items are not menu entries
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")){
				e.setCancelled(true);
			}
			// Opening the main menu replaces this view for p.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack")){
				e.setCancelled(true);
				MainMenue.MainMenueInventory(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFurnace")){
				e.setCancelled(true);
				// Built anew with the same texture and name as the menu entry, so the head given
				// out looks and is named like the one clicked.
				ItemStack Furnace = ItemSkulls.getSkull("http://textures.minecraft.net/texture/87c0748362e9a63e07aa2b08b5f7d101e5395aa21532a476722dbdd98c2f2");
				ItemMeta furnace = Furnace.getItemMeta();
				furnace.setDisplayName("§aFurnace");
				Furnace.setItemMeta(furnace);
				// addItem hands back whatever does not fit. That result is not used, so with a
				// full inventory nothing arrives, yet the message below is still sent.
				p.getInventory().addItem(Furnace);
				// If the key is absent, getString gives null and the replace below then throws.
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Furnace");
				// Turns '&' codes in the prefix and message into colour codes. For example, "&aGot
				// Furnace" becomes "§aGot Furnace". %SKULL% was filled with the plain name,
				// without colour.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aNote Block")){
				e.setCancelled(true);
				ItemStack NoteBlock = ItemSkulls.getSkull("http://textures.minecraft.net/texture/4ceeb77d4d25724a9caf2c7cdf2d88399b1417c6b9ff5213659b653be4376e3");
				ItemMeta noteblocks = NoteBlock.getItemMeta();
				noteblocks.setDisplayName("§aNote Block");
				NoteBlock.setItemMeta(noteblocks);
				p.getInventory().addItem(NoteBlock);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Note Block");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMinecart")){
				e.setCancelled(true);
				ItemStack Minecart = ItemSkulls.getSkull("http://textures.minecraft.net/texture/1512be8b943d5fbf918a5b8ef5741744d261d608145a3d2f2203aff9925ab9b");
				ItemMeta minecraft = Minecart.getItemMeta();
				minecraft.setDisplayName("§aMinecart");
				Minecart.setItemMeta(minecraft);
				p.getInventory().addItem(Minecart);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Minecart");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWater Filled Cauldron")){
				e.setCancelled(true);
				ItemStack WaterFilled = ItemSkulls.getSkull("http://textures.minecraft.net/texture/848a19cdf42d748b41b72fb4376ae3f63c1165d2dce0651733df263446c77ba6");
				ItemMeta waterfilled = WaterFilled.getItemMeta();
				waterfilled.setDisplayName("§aWater Filled Cauldron");
				WaterFilled.setItemMeta(waterfilled);
				p.getInventory().addItem(WaterFilled);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Water Filled Cauldron");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aEchantment Table")){
				e.setCancelled(true);
				ItemStack Echantmenttable = ItemSkulls.getSkull("http://textures.minecraft.net/texture/1762a15b04692a2e4b3fb3663bd4b78434dce1732b8eb1c7a9f7c0fbf6f");
				ItemMeta echantmenttable = Echantmenttable.getItemMeta();
				echantmenttable.setDisplayName("§aEchantment Table");
				Echantmenttable.setItemMeta(echantmenttable);
				p.getInventory().addItem(Echantmenttable);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Echantment Table");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCommand Block")){
				e.setCancelled(true);
				ItemStack Commandblock = ItemSkulls.getSkull("http://textures.minecraft.net/texture/8514d225b262d847c7e557b474327dcef758c2c5882e41ee6d8c5e9cd3bc914");
				ItemMeta commandblock = Commandblock.getItemMeta();
				commandblock.setDisplayName("§aCommand Block");
				Commandblock.setItemMeta(commandblock);
				p.getInventory().addItem(Commandblock);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Command Block");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aChest")){
				e.setCancelled(true);
				ItemStack Chest = ItemSkulls.getSkull("http://textures.minecraft.net/texture/d5c6dc2bbf51c36cfc7714585a6a5683ef2b14d47d8ff714654a893f5da622");
				ItemMeta chest = Chest.getItemMeta();
				chest.setDisplayName("§aChest");
				Chest.setItemMeta(chest);
				p.getInventory().addItem(Chest);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Chest");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
		}
	}
}
