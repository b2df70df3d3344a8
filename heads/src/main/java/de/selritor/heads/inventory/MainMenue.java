package de.selritor.heads.inventory;

import de.selritor.heads.Main;
import de.selritor.heads.gameprofiles.ItemSkulls;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Listener for the main menu that /head inventory and every Back button open. Each entry shows a
 * head of its category and opens that category's menu.
 */
public class MainMenue implements Listener{
	private Main plugin;
	
	public MainMenue(Main pl){
		this.plugin = pl;
	}
	
	/**
	 * One row of nine: the five categories in slots 0 to 4, filler panes in 5 to 8.
	 */
	public static void MainMenueInventory(Player p){
		// This title must differ from the five sub-menu titles, because each handler picks its
		// clicks by title alone.
		// The "§8" colour prefix is part of the title that onCLick compares against, so it must be
		// kept in both places.
		Inventory inv = Bukkit.createInventory(null, 9, "§8" + "Heads");
		
		// The filler gets a single-space name so it passes the display-name check in onCLick and
		// is caught by the " " branch there.
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta glass = Glass.getItemMeta();
		glass.setDisplayName(" ");
		Glass.setItemMeta(glass);
		
		ItemStack Furnace = ItemSkulls.getSkull("http://textures.minecraft.net/texture/87c0748362e9a63e07aa2b08b5f7d101e5395aa21532a476722dbdd98c2f2");
		ItemMeta furnace = Furnace.getItemMeta();
		furnace.setDisplayName("§aBlocks");
		Furnace.setItemMeta(furnace);
		
		ItemStack Cake = ItemSkulls.getSkull("http://textures.minecraft.net/texture/121d8d9ae5278e26bc4399923d25ccb9173e83748e9bad6df76314ba94369e");
		ItemMeta cake = Cake.getItemMeta();
		cake.setDisplayName("§aFood");
		Cake.setItemMeta(cake);
		
		ItemStack Tea = ItemSkulls.getSkull("http://textures.minecraft.net/texture/2368bd3d666036212ee1d1b1c39ed85b8ff7d8b57a65d8a2b91489a750c2be");
		ItemMeta tea = Tea.getItemMeta();
		tea.setDisplayName("§aDrinks");
		Tea.setItemMeta(tea);
		
		ItemStack Strawberry = ItemSkulls.getSkull("http://textures.minecraft.net/texture/cbc826aaafb8dbf67881e68944414f13985064a3f8f044d8edfb4443e76ba");
		ItemMeta strawberry = Strawberry.getItemMeta();
		strawberry.setDisplayName("§aFruits");
		Strawberry.setItemMeta(strawberry);
		
		ItemStack Kuh = ItemSkulls.getSkull("http://textures.minecraft.net/texture/5d6c6eda942f7f5f71c3161c7306f4aed307d82895f9d2b07ab4525718edc5");
		ItemMeta kuh = Kuh.getItemMeta();
		kuh.setDisplayName("§aAnimals");
		Kuh.setItemMeta(kuh);
		
		// Slot order only sets the layout. onCLick looks entries up by name, not by slot.
		inv.setItem(0, Furnace);
		inv.setItem(1, Cake);
		inv.setItem(2, Tea);
		inv.setItem(3, Strawberry);
		inv.setItem(4, Kuh);
		
		inv.setItem(5, Glass);
		inv.setItem(6, Glass);
		inv.setItem(7, Glass);
		inv.setItem(8, Glass);
		
		p.openInventory(inv);
	}
	
	/**
	 * Takes a click in the player's own inventory while one of the menus is open, and tells whether
	 * it was one. Such a click is no menu click; only a shift-click there, which would move the item
	 * into the menu, is cancelled.
	 */
	public static boolean handledOwnInventoryClick(InventoryClickEvent e){
		if(e.getInventory().equals(e.getClickedInventory())){
			return false;
		}
		if(e.isShiftClick()){
			e.setCancelled(true);
		}
		return true;
	}
	
	@EventHandler
	public void onCLick(InventoryClickEvent e){
		// The cast assumes only players open this menu.
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§8" + "Heads")){
			if(handledOwnInventoryClick(e)){
				return;
			}
			// Empty slots and unnamed items are not menu entries
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				// The click is cancelled all the same, so no item can be put into the menu.
				e.setCancelled(true);
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")){
				e.setCancelled(true);
			}
			// Each entry cancels the click, so the head stays in the menu, and opens its category.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBlocks")){
				e.setCancelled(true);
				BlocksMenue.BlockMenueInventory(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFood")){
				e.setCancelled(true);
				FoodMenue.FoodMenueInventory(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDrinks")){
				e.setCancelled(true);
				DrinksMenue.DrinksMenueInventory(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFruits")){
				e.setCancelled(true);
				FruitMenue.FruitMenueInventory(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAnimals")){
				e.setCancelled(true);
				AnimalsMenue.AnimalsMenueInventory(p);
			}
		}
	}
}
