/*
 * Builds an 18-slot chest menu of textured player-head items and gives a fresh copy of the head
 * the player clicks. BlockMenueInventory fills the menu and opens it. onCLick recognises the menu
 * only by its title and each entry only by its display name. The title, the colour-coded names and
 * the texture URLs are repeated as string literals in both methods, so they must be changed
 * together. Each give also reads the CONFIG.GETITEMONINV text from Main.cfg and fills in the
 * head's plain name.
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
 * Listener whose click handler only runs once an instance is registered with the plugin manager;
 * the static builder can be called without one.
 */
public class BlocksMenue implements Listener {
	private Main plugin;
	
	public BlocksMenue(Main plugin) {
		this.plugin = plugin;
	}
	
	


	/**
	 * Builds a new inventory on every call, with no holder, so nothing is shared between players
	 * or between openings.
	 */
	public static void BlockMenueInventory(Player p) {
		
		// 9*2 gives two rows, slots 0 to 17. The "§8Blocks" title must stay equal, ignoring case,
		// to the one onCLick compares against.
		Inventory inv = Bukkit.createInventory(null, 9*2, "§8Blocks");
		
		
		// The "§cBack" name is what sends a click back to the main menu.
		ItemStack Back = new ItemStack(Material.BARRIER);
		ItemMeta back = Back.getItemMeta();
		back.setDisplayName("§cBack");
		Back.setItemMeta(back);
		
		
		// Damage value 15 picks the pane's colour variant in the legacy material API. The
		// single-space name is the one onCLick treats as filler.
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glass = Glass.getItemMeta();
		glass.setDisplayName(" ");
		Glass.setItemMeta(glass);
		
		
		// Each head comes from ItemSkulls.getSkull with a texture URL and then gets a green "§a"
		// name. That name is the key onCLick matches on.
		ItemStack Furnace = ItemSkulls.getSkull("http://textures.minecraft.net/texture/87c0748362e9a63e07aa2b08b5f7d101e5395aa21532a476722dbdd98c2f2");
		ItemMeta furnace = Furnace.getItemMeta();
		furnace.setDisplayName("§aFurnace");
		Furnace.setItemMeta(furnace);
		
		
		ItemStack NoteBlock = ItemSkulls.getSkull("http://textures.minecraft.net/texture/4ceeb77d4d25724a9caf2c7cdf2d88399b1417c6b9ff5213659b653be4376e3");
		ItemMeta noteblocks = NoteBlock.getItemMeta();
		noteblocks.setDisplayName("§aNote Block");
		NoteBlock.setItemMeta(noteblocks);
		

		ItemStack Minecart = ItemSkulls.getSkull("http://textures.minecraft.net/texture/1512be8b943d5fbf918a5b8ef5741744d261d608145a3d2f2203aff9925ab9b");
		ItemMeta minecart = Minecart.getItemMeta();
		minecart.setDisplayName("§aMinecart");
		Minecart.setItemMeta(minecart);
		
		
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
		
		
		ItemStack Bookshelf = ItemSkulls.getSkull("http://textures.minecraft.net/texture/93184d6ad4a0e15b3a71dadf45f6c7ce9ec96172bc9ff25fd3af787a379bd1");
		ItemMeta bookshelf = Bookshelf.getItemMeta();
		bookshelf.setDisplayName("§aBookshelf");
		Bookshelf.setItemMeta(bookshelf);
		
		
		// Heads fill slots 0 to 7 of the first row. Back goes in slot 17, the last slot of the
		// second row, and slots 8 to 16 stay empty.
		inv.setItem(0, Furnace);
		inv.setItem(1, NoteBlock);
		inv.setItem(2, Minecart);
		inv.setItem(3, WaterFilled);
		inv.setItem(4, Echantmenttable);
		inv.setItem(5, Commandblock);
		inv.setItem(6, Chest);
		inv.setItem(7, Bookshelf);
		inv.setItem(17, Back);
		
		
		// Opening it replaces whatever view the player had open.
		p.openInventory(inv);
	}
	
	/**
	 * Because e.getInventory() is the view's top inventory, the title test also passes for clicks
	 * in the player's own inventory while this menu is open.
	 */
	@EventHandler
	public void onCLick(InventoryClickEvent e) {
		// Built on each click only to read its Prefix for the chat message.
		MessageConfig LocalMessage = new MessageConfig();
		Player p = (Player) e.getWhoClicked();
		
		// Title comparison ignores case but includes the "§8" colour code.
		if(e.getInventory().getName().equalsIgnoreCase("§8Blocks")) {
			// MainMenue decides first, and the handler stops when it reports true.
			if(MainMenue.handledOwnInventoryClick(e)) {
				return;
			}
			// empty slots and items without a display name have nothing to match
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				// The click is cancelled all the same, so no item can be put into the menu.
				e.setCancelled(true);
				return;
			}
			
			// Filler is cancelled without returning. The later checks cannot match a single space,
			// so nothing else happens.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
				e.setCancelled(true);
			}
			
			//BACK
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack")) {
				// Cancelling before opening the main menu keeps the barrier from being picked up
				// as the view changes.
				e.setCancelled(true);
				MainMenue.MainMenueInventory(p);
			}
			
			
			//Furnace
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFurnace")) {
				// Cancelling leaves the menu item in its slot. The player gets a newly built head
				// instead of the clicked stack.
				e.setCancelled(true);
				// Built with the same texture and name as the menu entry, so the given head would
				// match this branch again if it were clicked here.
				ItemStack Furnace = ItemSkulls.getSkull("http://textures.minecraft.net/texture/87c0748362e9a63e07aa2b08b5f7d101e5395aa21532a476722dbdd98c2f2");
				ItemMeta furnace = Furnace.getItemMeta();
				furnace.setDisplayName("§aFurnace");
				Furnace.setItemMeta(furnace);
				// addItem's map of leftovers is not read, so on a full inventory the message below
				// is still sent.
				p.getInventory().addItem(Furnace);
				// Example: a configured "&7You got %SKULL%" becomes "&7You got Furnace". It is
				// then prefixed and its '&' codes are turned into '§' colours.
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Furnace");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			
			//Note Block
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aNote Block")) {
				// Same give sequence as the furnace branch, keyed on "§aNote Block".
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
			
			//Minecart
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMinecart")) {
				// Names are distinct, so of these independent ifs at most one give branch runs per
				// click.
				e.setCancelled(true);
				ItemStack Minecart = ItemSkulls.getSkull("http://textures.minecraft.net/texture/1512be8b943d5fbf918a5b8ef5741744d261d608145a3d2f2203aff9925ab9b");
				ItemMeta minecart = Minecart.getItemMeta();
				minecart.setDisplayName("§aMinecart");
				Minecart.setItemMeta(minecart);
				p.getInventory().addItem(Minecart);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Minecart");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			
			//WaterFilledCauldron
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWater Filled Cauldron")) {
				// The chat text uses the plain "Water Filled Cauldron" rather than the coloured
				// display name.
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
			
			//Echantment Table
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aEchantment Table")) {
				// The menu name and the %SKULL% text use the same "Echantment Table" spelling, so
				// changing one alone breaks the match or the message.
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
			
			//Command Block
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCommand Block")) {
				// Slot 5 entry. The texture URL must stay equal to the one in BlockMenueInventory
				// for the given head to look like the menu entry.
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
			
			//Chest
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aChest")) {
				// Slot 6 entry, handled like the others.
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
			
			//Bookself
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBookshelf")) {
				// Last entry, slot 7. A click on an empty slot 8 to 16 never gets here because of
				// the null check above.
				e.setCancelled(true);
				ItemStack Bookshelf = ItemSkulls.getSkull("http://textures.minecraft.net/texture/93184d6ad4a0e15b3a71dadf45f6c7ce9ec96172bc9ff25fd3af787a379bd1");
				ItemMeta bookshelf = Bookshelf.getItemMeta();
				bookshelf.setDisplayName("§aBookshelf");
				Bookshelf.setItemMeta(bookshelf);
				p.getInventory().addItem(Bookshelf);
				String msg = Main.cfg.getString("CONFIG.GETITEMONINV");
				msg = msg.replace("%SKULL%", "Bookshelf");
				// Prefix comes before the translation, so '&' codes in the prefix are converted
				// too.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', LocalMessage.Prefix + msg));
			}
			
			
			
			
			
		}
	}
}
