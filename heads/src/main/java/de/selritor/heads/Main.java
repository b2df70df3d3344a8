/*
 * Bootstraps the plugin: the static config is read from plugins/Heads/config.yml when the class is
 * first loaded. onEnable then stores the instance in main, registers the head command executor and
 * the six menu listeners, and writes default messages if no config file exists yet. Other classes
 * read Main.cfg directly for their message texts.
 */
package de.selritor.heads;

import de.selritor.heads.command.GiveHeadCommand;
import de.selritor.heads.inventory.AnimalsMenue;
import de.selritor.heads.inventory.BlocksMenue;
import de.selritor.heads.inventory.DrinksMenue;
import de.selritor.heads.inventory.FoodMenue;
import de.selritor.heads.inventory.FruitMenue;
import de.selritor.heads.inventory.MainMenue;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main main;
	/**
	 * The path is relative, so it resolves against the server's working directory rather than the
	 * plugin's data folder.
	 */
	public static File file = new File("plugins/Heads", "config.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	//onEnable
	public void onEnable() {
		//Registering Main as main...
		 main = this;
		 
		 //Registering...
		 registerCommands();
		 registerlistener();
		 MainConfig();
		 Bukkit.getServer().getConsoleSender().sendMessage("§cHead§7: §7plugin has been §aenabled§e!");
	}
	
	//onDisable
	public void onDisable() {
		//Set main as null
		main = null;
		Bukkit.getServer().getConsoleSender().sendMessage("§cHead§7: §7plugin has been §cdisabled§e!");
	}
	
	//Register Listener
	public void registerlistener() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new MainMenue(this), this);
		pm.registerEvents(new BlocksMenue(this), this);
		pm.registerEvents(new FoodMenue(this), this);
		pm.registerEvents(new DrinksMenue(this), this);
		pm.registerEvents(new FruitMenue(this), this);
		pm.registerEvents(new AnimalsMenue(this), this);
		
	}
	
	//Register the Commands in this Class
	private void registerCommands() {
		//GiveHead command
		this.getCommand("head").setExecutor(new GiveHeadCommand(this));
	}
	public void MainConfig() {
		// Defaults are written only when the file is missing, and an existing file gains no new
		// keys, yet MessageConfig and the handlers need every key present. Because cfg was loaded
		// before this runs, the values set here are also live in memory for the current run.
		if(!file.exists()){
			cfg.set("CONFIG.PREFIX", "&8[&cHead&8] ");
			cfg.set("CONFIG.NOPERMISSIONS", "&cNo Permissions!");
			cfg.set("CONFIG.GIVEHEADMESSAGE",  "&7You got &a %OWNER%&7's head to your inventory!");
			cfg.set("CONFIG.GIVEOTHERMESSAGE",  "&7You gave &a%OWNER%&7's head to &a%PLAYER% &7!");
			cfg.set("CONFIG.GETITEMONINV", "&7You got &a%SKULL% &7in your Inventory");
			try{
				cfg.save(file);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
}
