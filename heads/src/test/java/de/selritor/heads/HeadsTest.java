/*
 * Exercises the plug-in end to end. Before each test a new Server is set into Bukkit, a new Main
 * is enabled through the plug-in manager, and an op player Steve joins. Commands go through
 * dispatchCommand and clicks go through callEvent. The assertions then read the sender's messages,
 * the open inventory and the player's own inventory. The config file is removed once before the
 * class, so enabling writes the defaults that the message checks expect.
 */
package de.selritor.heads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

/**
 * The plug-in as the server joins it: enabled through the plug-in manager, commands typed through
 * the server, clicks sent as events.
 */
public class HeadsTest {
	/**
	 * A relative path, resolved against the working directory, which is where the defaults are
	 * expected to land.
	 */
	private static final File CONFIG = new File("plugins/Heads/config.yml");
	/**
	 * The default prefix "&8[&cHead&8] " after each '&' before a code letter is turned into '§'.
	 */
	private static final String PREFIX = "§8[§cHead§8] ";
	/**
	 * Titles in main-menu slot order, so an index here is also the slot clicked in the main menu
	 * to open that category.
	 */
	private static final String[] MENUS = { "§8Blocks", "§8Food", "§8Drinks", "§8Fruits", "§8Animals" };

	private Server server;
	private Main plugin;
	private Player steve;

	@BeforeClass
	public static void removeConfig() {
		// Main reads the file when it first loads, which is after this.
		CONFIG.delete();
	}

	@Before
	public void enable() {
		// A fresh server per test keeps players, console messages and enabled plug-ins from
		// carrying over, since Bukkit holds the server in a static field.
		server = new Server();
		Bukkit.setServer(server);
		plugin = new Main();
		server.getPluginManager().enablePlugin(plugin);
		steve = join("Steve", true);
	}

	private Player join(String name, boolean op) {
		Player player = new Player(name);
		player.setOp(op);
		server.addPlayer(player);
		return player;
	}

	/**
	 * A plain click on whatever inventory the player has open.
	 */
	private InventoryClickEvent click(Player player, int slot) {
		return click(player, player.getOpenInventory(), slot, false);
	}

	/**
	 * The clicked inventory may differ from the open one, which lets a test click in the player's
	 * own inventory. The returned event is read after every listener has seen it.
	 */
	private InventoryClickEvent click(Player player, Inventory clicked, int slot, boolean shift) {
		InventoryClickEvent event = new InventoryClickEvent(player, clicked, slot, shift);
		server.getPluginManager().callEvent(event);
		return event;
	}

	private static String last(Player player) {
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	private static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	/**
	 * Reads the private profile field that ItemSkulls.getSkull sets and returns the encoded
	 * textures value, which depends only on the url passed in.
	 */
	private static String texture(ItemStack item) throws ReflectiveOperationException {
		Field profile = SkullMeta.class.getDeclaredField("profile");
		profile.setAccessible(true);
		return ((GameProfile) profile.get(item.getItemMeta())).getProperties().get("textures").getValue();
	}

	@Test
	public void enablingWritesDefaultsAndRegistersTheCommandAndMenusAndDisablingIsShown() {
		// Enabling in enable() found no file, so these values can only come from the defaults that
		// were written.
		FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals("&8[&cHead&8] ", config.getString("CONFIG.PREFIX"));
		assertEquals("&cNo Permissions!", config.getString("CONFIG.NOPERMISSIONS"));
		assertEquals("&7You got &a %OWNER%&7's head to your inventory!", config.getString("CONFIG.GIVEHEADMESSAGE"));
		assertEquals("&7You gave &a%OWNER%&7's head to &a%PLAYER% &7!", config.getString("CONFIG.GIVEOTHERMESSAGE"));
		assertEquals("&7You got &a%SKULL% &7in your Inventory", config.getString("CONFIG.GETITEMONINV"));
		assertEquals(Arrays.asList("§cHead§7: §7plugin has been §aenabled§e!"), server.getConsoleSender().getMessages());

		assertTrue(server.dispatchCommand(steve, "head inventory"));
		// Slot 0 of the main menu is the Blocks entry, so a cancelled click shows that the menu
		// listener is registered.
		assertTrue(click(steve, 0).isCancelled());

		server.getPluginManager().disablePlugin(plugin);
		// Index 1, because index 0 holds the message shown when the plug-in was enabled.
		assertEquals("§cHead§7: §7plugin has been §cdisabled§e!", server.getConsoleSender().getMessages().get(1));
	}

	@Test
	public void headAloneShowsTheVersionAndUsage() {
		server.dispatchCommand(steve, "head");
		assertEquals(Arrays.asList(PREFIX + "§cPlugin version:§7 1.0", PREFIX + "§7/head inventory",
				PREFIX + "§7/head give <player's head>", PREFIX + "§7/head give <player> <player's head>"), steve.getMessages());
	}

	@Test
	public void giveHeadPutsTheOwnersHeadIntoTheSendersInventoryOnlyWithPermission() {
		server.dispatchCommand(steve, "head give Notch");
		ItemStack head = steve.getInventory().getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		// Data value 3 is the player head, the same value as SkullType.PLAYER.ordinal() in
		// ItemSkulls.
		assertEquals(3, head.getDurability());
		assertEquals("Notch", ((SkullMeta) head.getItemMeta()).getOwner());
		assertEquals("§aNotch§7's Head!", name(head));
		// The default message has a space after "&a", which is why the name appears as "§a Notch".
		assertEquals(PREFIX + "§7You got §a Notch§7's head to your inventory!", steve.getMessages().get(0));

		Player alex = join("Alex", false);
		server.dispatchCommand(alex, "head give Notch");
		assertEquals(PREFIX + "§cNo Permissions!", alex.getMessages().get(0));
		assertNull(alex.getInventory().getItem(0));
	}

	@Test
	public void giveHeadToAnotherPlayerNeedsHimOnlineAndThePermission() {
		Player alex = join("Alex", false);
		// The lower-case "alex" still finds Alex because getPlayer ignores case, and the reply
		// shows the name as the player has it.
		server.dispatchCommand(steve, "head give alex Notch");
		assertEquals("§aNotch§7's Head!", name(alex.getInventory().getItem(0)));
		assertEquals(PREFIX + "§7You gave §aNotch§7's head to §aAlex §7!", steve.getMessages().get(0));
		assertEquals(PREFIX + "§7You got §a Notch§7's head to your inventory!", alex.getMessages().get(0));

		server.dispatchCommand(steve, "head give Herobrine Notch");
		// last() is used because Steve's earlier messages stay in the list.
		assertEquals(PREFIX + "§cHerobrine §ccould not be found!", last(steve));

		server.dispatchCommand(alex, "head give Steve Notch");
		assertEquals(PREFIX + "§cNo Permissions!", alex.getMessages().get(1));
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	public void theConsoleMayNotUseTheCommand() {
		server.dispatchCommand(server.getConsoleSender(), "head give Notch");
		// Index 1, because index 0 holds the message shown when the plug-in was enabled.
		assertEquals(PREFIX + "§cNo Permissions!", server.getConsoleSender().getMessages().get(1));
	}

	@Test
	public void headInventoryOpensTheMainMenu() {
		server.dispatchCommand(steve, "head inventory");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§8Heads", menu.getName());
		String[] entries = { "§aBlocks", "§aFood", "§aDrinks", "§aFruits", "§aAnimals" };
		for (int slot = 0; slot < entries.length; slot++) {
			assertEquals(Material.SKULL_ITEM, menu.getItem(slot).getType());
			assertEquals(entries[slot], name(menu.getItem(slot)));
		}
	}

	@Test
	public void eachMainMenuEntryOpensItsCategory() {
		for (int slot = 0; slot < MENUS.length; slot++) {
			server.dispatchCommand(steve, "head inventory");
			assertTrue(click(steve, slot).isCancelled());
			assertEquals(MENUS[slot], steve.getOpenInventory().getName());
		}
	}

	@Test
	public void aClickOnACategorysHeadGivesACopyAndBackOpensTheMainMenu() throws ReflectiveOperationException {
		// These arrays are indexed like MENUS. For Blocks, the head in slot 7 is Bookshelf and
		// Back sits in slot 17 of its two-row menu, while the other menus have Back in slot 8.
		int[] heads = { 7, 0, 0, 5, 3 };
		String[] names = { "Bookshelf", "Cake", "Cup of Tea", "Lemon", "Lion" };
		int[] backs = { 17, 8, 8, 8, 8 };
		for (int menu = 0; menu < MENUS.length; menu++) {
			server.dispatchCommand(steve, "head inventory");
			click(steve, menu);
			ItemStack clicked = steve.getOpenInventory().getItem(heads[menu]);
			assertTrue(click(steve, heads[menu]).isCancelled());
			// A cancelled click leaves the clicked head in its slot of the menu.
			assertEquals(clicked, steve.getOpenInventory().getItem(heads[menu]));
			// Each pass adds exactly one head to the first free slot, so pass 2 (Drinks) finds its
			// head in slot 2.
			ItemStack given = steve.getInventory().getItem(menu);
			assertEquals("§a" + names[menu], name(given));
			assertEquals(texture(clicked), texture(given));
			assertEquals(PREFIX + "§7You got §a" + names[menu] + " §7in your Inventory", last(steve));

			assertTrue(click(steve, backs[menu]).isCancelled());
			assertEquals("§8Heads", steve.getOpenInventory().getName());
		}
	}

	@Test
	public void fillerPanesAreCancelledAndGiveNothing() {
		// Blocks, at index 0, is skipped, so the filler slot for menu m is fillers[m - 1]. For
		// example, Food's filler is in slot 7.
		int[] fillers = { 7, 6, 6, 4 };
		for (int menu = 1; menu < MENUS.length; menu++) {
			server.dispatchCommand(steve, "head inventory");
			// Slot 5 of the main menu holds a filler pane.
			assertTrue(click(steve, 5).isCancelled());
			click(steve, menu);
			assertTrue(MENUS[menu], click(steve, fillers[menu - 1]).isCancelled());
		}
		// firstEmpty 0 means that no click placed anything in Steve's inventory.
		assertEquals(0, steve.getInventory().firstEmpty());
	}

	@Test
	public void menusTakeNoItemAndLeaveThePlayersOwnInventoryAndOtherInventoriesAlone() {
		// Starting at -1 runs one pass on the main menu before the five categories.
		for (int menu = -1; menu < MENUS.length; menu++) {
			server.dispatchCommand(steve, "head inventory");
			if (menu >= 0) {
				click(steve, menu);
			}
			Inventory inv = steve.getOpenInventory();
			// The same items under another title are no menu.
			Inventory chest = Bukkit.createInventory(null, inv.getSize(), "§8Chest");
			for (int slot = 0; slot < inv.getSize(); slot++) {
				chest.setItem(slot, inv.getItem(slot));
			}
			steve.openInventory(chest);
			for (int slot = 0; slot < chest.getSize(); slot++) {
				// Every handler picks its clicks by title alone, so none of them touches this
				// copy.
				assertFalse(chest.getName() + slot, click(steve, slot).isCancelled());
			}
			assertEquals(chest, steve.getOpenInventory());

			steve.openInventory(inv);
			// A head from the menu moves freely in the player's own inventory and gives no other,
			// but a shift-click would move it into the menu.
			steve.getInventory().setItem(9, inv.getItem(0));
			assertFalse(inv.getName(), click(steve, steve.getInventory(), 9, false).isCancelled());
			assertTrue(inv.getName(), click(steve, steve.getInventory(), 9, true).isCancelled());
			steve.getInventory().setItem(9, null);
			// An empty slot takes no item, and a barrier without the name "§cBack" is no Back.
			inv.setItem(8, null);
			assertTrue(inv.getName(), click(steve, 8).isCancelled());
			ItemStack Back = new ItemStack(Material.BARRIER);
			inv.setItem(8, Back);
			// Both clicks reach the no-display-name check, which cancels them without opening the
			// main menu, so the menu stays open.
			assertTrue(inv.getName(), click(steve, 8).isCancelled());
			assertEquals(inv, steve.getOpenInventory());
		}
		// Nothing was given across all six passes.
		assertEquals(0, steve.getInventory().firstEmpty());
	}
}
