// The server's part, played by a short example on the stand-in API, not a real Bukkit server: it
// loads the plug-in jars named on its command line and turns typed lines into players' commands
// and clicks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.mojang.authlib.GameProfile;

/**
 * Loads each jar named on the command line through the main class its plugin.yml names, then reads
 * standard input until "stop" or its end, turning lines into console or player commands, joins,
 * operator grants and click events, and finally disables every enabled plug-in.
 */
public class ServerExample {
	private static final Server server = new Server();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		// As a server loads its plugins/ folder: plugin.yml names the class to create.
		for (String path : args) {
			PluginDescriptionFile description;
			try (JarFile jar = new JarFile(path)) {
				description = new PluginDescriptionFile(jar.getInputStream(jar.getEntry("plugin.yml")));
			}
			ClassLoader loader = new URLClassLoader(new URL[] { new File(path).toURI().toURL() }, ServerExample.class.getClassLoader());
			// Each plug-in is enabled as soon as it is created, in argument order, where a server
			// loads all plug-ins before enabling any.
			manager.enablePlugin((JavaPlugin) loader.loadClass(description.getMain()).newInstance());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				handle(line.trim());
			} catch (RuntimeException e) {
				// A failing line prints the exception's message with its innermost cause, and
				// reading goes on with the next line.
				Throwable cause = e;
				while (cause.getCause() != null) {
					cause = cause.getCause();
				}
				System.out.println("Failed: " + e.getMessage() + ": " + cause);
			}
		}
		for (JavaPlugin plugin : manager.getPlugins()) {
			manager.disablePlugin(plugin);
		}
	}

	private static void handle(String line) {
		String[] words = line.split(" +");
		Player player = server.getPlayer(words[0]);
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			command(server.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("join") && words.length == 2) {
			server.addPlayer(new Player(words[1]) {
				@Override
				public void sendMessage(String message) {
					super.sendMessage(message);
					System.out.println("[" + getName() + "] " + message);
				}

				@Override
				public void openInventory(Inventory inventory) {
					super.openInventory(inventory);
					System.out.println("[" + getName() + "] opens " + inventory.getName());
					list(inventory);
				}
			});
			System.out.println(words[1] + " joined");
		} else if (words[0].equals("op") && words.length == 2 && server.getPlayer(words[1]) != null) {
			server.getPlayer(words[1]).setOp(true);
			System.out.println(words[1] + " is an operator");
		} else if (player == null) {
			System.out.println("No player online named " + words[0] + ", and no such line");
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player, line.substring(line.indexOf('/') + 1));
		} else if (words.length == 2 && words[1].equals("inv")) {
			list(player.getInventory());
		} else if (words.length == 3 && words[1].equals("click")) {
			click(player, player.getOpenInventory(), words[2], false);
		} else if (words.length == 4 && words[1].matches("(shift-)?click") && words[2].equals("inv")) {
			click(player, player.getInventory(), words[3], words[1].startsWith("shift"));
		} else {
			System.out.println("Unknown line: " + line);
		}
	}

	private static void command(CommandSender sender, String commandLine) {
		if (!server.dispatchCommand(sender, commandLine)) {
			System.out.println("Unknown command: /" + commandLine);
		}
	}

	private static void click(Player player, Inventory inventory, String slotText, boolean shift) {
		if (player.getOpenInventory() == null) {
			System.out.println("No inventory is open for " + player.getName());
			return;
		}
		int slot;
		try {
			slot = Integer.parseInt(slotText);
		} catch (NumberFormatException e) {
			slot = -1;
		}
		if (slot < 0 || slot >= inventory.getSize()) {
			System.out.println("No slot " + slotText + " in " + inventory.getName());
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, shift);
		server.getPluginManager().callEvent(event);
		System.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
		// Not cancelled: the player takes the item out of the menu (a real server puts it on the
		// cursor), and a shift-click moves it from the player's inventory into the menu.
		ItemStack item = inventory.getItem(slot);
		if (!event.isCancelled() && item != null && inventory != player.getInventory()) {
			player.getInventory().addItem(item);
			inventory.setItem(slot, null);
		} else if (!event.isCancelled() && item != null && shift && player.getOpenInventory().addItem(item).isEmpty()) {
			inventory.setItem(slot, null);
		}
	}

	private static void list(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("  " + slot + ": " + describe(item));
			}
		}
	}

	private static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String text = item.getType() + ":" + item.getDurability() + " x" + item.getAmount();
		if (meta.hasDisplayName()) {
			text += " \"" + meta.getDisplayName() + "\"";
		}
		if (meta instanceof SkullMeta) {
			try {
				Field field = SkullMeta.class.getDeclaredField("profile");
				field.setAccessible(true);
				GameProfile profile = (GameProfile) field.get(meta);
				if (profile != null && profile.getName() != null) {
					text += " owner " + profile.getName();
				} else if (profile != null && profile.getProperties().containsKey("textures")) {
					text += " texture " + profile.getProperties().get("textures").getValue();
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return text;
	}
}
