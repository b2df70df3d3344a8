/*
 * Handles /head. With no arguments it lists usage, and 'inventory' opens the main head menu. 'give
 * <name>' puts a player skull owned by that name into the sender's inventory, while 'give <target>
 * <name>' puts it into an online target's inventory and messages both players. Each branch checks
 * its own permission, and texts come from a fresh MessageConfig and from raw Main.cfg strings with
 * & turned into §.
 */
package de.selritor.heads.command;

import de.selritor.heads.Main;
import de.selritor.heads.MessageConfig;
import de.selritor.heads.inventory.MainMenue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class GiveHeadCommand implements CommandExecutor {
	private Main plugin;
	
	public GiveHeadCommand(Main plugin) {
				this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String Label, String[] args) {
		// Built on every call, so changes to Main.cfg in memory show up on the next command.
		MessageConfig LocalMessage = new MessageConfig();
		//Only players may use this command
		if(!(sender instanceof Player)) {
			sender.sendMessage(LocalMessage.Prefix + LocalMessage.NoPermissions);
			return true;
		}
		//After the code above was ignored the sender is a player
		Player p = (Player) sender;
		
		//The Command 
		if(Label.equalsIgnoreCase("head")) {
			if(args.length == 0) {
				p.sendMessage(LocalMessage.Prefix + "§cPlugin version:§7 " + plugin.getDescription().getVersion());
				p.sendMessage(LocalMessage.Prefix + "§7/head inventory");
				p.sendMessage(LocalMessage.Prefix + "§7/head give <player's head>");
				p.sendMessage(LocalMessage.Prefix + "§7/head give <player> <player's head>");
				return true;
			}
			if(args.length == 2) {
				if(args[0].equalsIgnoreCase("give")) {
					if(p.hasPermission("head.give")) {	
					
					    // The damage value taken from SkullType.PLAYER's ordinal selects the
					    // player-head variant of the skull item, and the owner set below decides
					    // which skin it shows.
					    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal()); //Create a player skull item
					    SkullMeta meta = (SkullMeta) skull.getItemMeta(); //Get the skull meta
					    meta.setOwner(args[1]); //Define the owner from the head
					    meta.setDisplayName("§a" + args[1] + "§7's Head!"); //Display name
					    skull.setItemMeta(meta); //Apply the meta to the skull
					    p.getInventory().addItem(skull);
					    
					    //Message 
					    String msg = Main.cfg.getString("CONFIG.GIVEHEADMESSAGE").replace("&", "§");
						// %OWNER% is filled from the owner just set on the meta, so '/head give
						// Steve' produces a message naming Steve.
						msg = msg.replace("%OWNER%", meta.getOwner());
					    p.sendMessage(LocalMessage.Prefix + msg);
					    return true;
					} else {
						p.sendMessage(LocalMessage.Prefix + LocalMessage.NoPermissions);
					}	
				} 
			}
			if(args.length == 1) {
				// Permission is checked before the subcommand word, so a player without
				// head.inventory gets no reply here and falls through to return false.
				if(p.hasPermission("head.inventory")) {
					if(args[0].equalsIgnoreCase("inventory")) {
						MainMenue.MainMenueInventory(p);
						return true;
					}
				}
			}
			if(args.length == 3 && args[0].equalsIgnoreCase("give")) {
				if(p.hasPermission("head.giveother")) {
					 // getPlayer looks only among online players, so an offline or unknown name
					 // yields null and the 'could not be found' reply.
					 Player t = Bukkit.getServer().getPlayer(args[1]); 
					 if(t == null) {
						 p.sendMessage(LocalMessage.Prefix + "§c" + args[1] + " §ccould not be found!");
						 return true;
					 } else {
						 ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
						 SkullMeta meta = (SkullMeta) skull.getItemMeta();
						 meta.setOwner(args[2]);
						 meta.setDisplayName("§a" + args[2] + "§7's Head!");
						 skull.setItemMeta(meta);
						 t.getInventory().addItem(skull);
						 
						    //Message 
						    String msg = Main.cfg.getString("CONFIG.GIVEOTHERMESSAGE").replace("&", "§");
						    msg = msg.replace("%OWNER%", meta.getOwner());
						    msg = msg.replace("%PLAYER%", t.getName());
						    p.sendMessage(LocalMessage.Prefix + msg);
						    // The target gets the same text as a self-give with %OWNER% filled in;
						    // the default GIVEHEADMESSAGE has no %PLAYER% placeholder.
						    String msg1 = Main.cfg.getString("CONFIG.GIVEHEADMESSAGE").replace("&", "§");
						    msg1 = msg1.replace("%OWNER%", meta.getOwner());
						    t.sendMessage(LocalMessage.Prefix + msg1);
						    return true;
					 	}
			} else {
				p.sendMessage(LocalMessage.Prefix + LocalMessage.NoPermissions);
			}
				}
			// Returning false makes Bukkit also send the command's usage text; a give or inventory
			// that was carried out, and the no-argument, console and unknown-target paths, return true.
			return false;
		} 
		return false;
	}

}
