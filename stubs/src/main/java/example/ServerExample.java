// Example in place of a server: loads the plug-in by its plugin.yml, enables it and plays a vat.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Cauldron;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerExample{

	/** Starts a new server, then creates the class that plugin.yml's main: names and enables it. */
	public static PluginManager enable() throws Exception{
		Bukkit.setServer(new Server());
		String main = null;
		try(BufferedReader in = new BufferedReader(new InputStreamReader(ServerExample.class.getResourceAsStream("/plugin.yml")))){
			for(String line; (line = in.readLine()) != null;){
				if(line.startsWith("main:")){main = line.substring(5).trim();}
			}
		}
		((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
		return Bukkit.getServer().getPluginManager();
	}

	/** Builds a vat: a barrel, a tripwire hook east of it and a cauldron on top at the given level. */
	public static Block vat(int level){
		Block barrel = new World().getBlockAt(0, 64, 0);
		barrel.setType(Material.BARREL);
		barrel.getRelative(BlockFace.EAST).setType(Material.TRIPWIRE_HOOK);
		barrel.getRelative(BlockFace.UP).setType(Material.CAULDRON);
		BlockState cauldron = barrel.getRelative(BlockFace.UP).getState();
		cauldron.setData(new Cauldron((byte) level));
		cauldron.update();
		return barrel;
	}

	/** Right-clicks the block as a client does when the main hand does not use the click: once for each hand. */
	public static void click(PluginManager plugins, Player player, Block block){
		for(EquipmentSlot hand : EquipmentSlot.values()){plugins.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, hand));}
	}

	public static Inventory inventory(Block barrel){return ((Container) barrel.getState()).getInventory();}

	/** Items such as WHEAT_SEEDS:2 SUGAR GLOWSTONE_DUST, one slot each. */
	public static void fill(Block barrel, String... items){
		Inventory inventory = inventory(barrel);
		for(int i = 0;i < items.length;i++){
			String[] item = items[i].split(":");
			inventory.setItem(i, new ItemStack(Material.valueOf(item[0]), item.length > 1 ? Integer.parseInt(item[1]) : 1));
		}
	}

	public static void main(String[] args) throws Exception{
		PluginManager plugins = enable();
		Block barrel = vat(3);
		fill(barrel, args);
		Player player = new Player();
		player.getInventory().setItem(0, new ItemStack(Material.GLASS_BOTTLE, 4));
		click(plugins, player, barrel);
		System.out.println("Barrel name: " + ((Container) barrel.getState()).getCustomName());
		Inventory vat = inventory(barrel);
		List<ItemStack> drawn = new ArrayList<>();
		for(int draw = 1;draw <= 4;draw++){
			click(plugins, player, barrel.getRelative(BlockFace.EAST));
			String got = "nothing";
			for(int i = 0;i < 36;i++){
				ItemStack item = player.getInventory().getItem(i);
				if(item != null && item.getType() == Material.POTION && !drawn.contains(item)){
					drawn.add(item);
					got = item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore();
				}
			}
			String left = "";
			for(int i = 0;i < 27;i++){
				ItemStack item = vat.getItem(i);
				if(item != null){left += " " + item.getType() + ":" + item.getAmount();}
			}
			System.out.println("Draw " + draw + ": " + got + "; cauldron level " + barrel.getRelative(BlockFace.UP).getState().getData().getData() + "; barrel:" + left);
		}
		for(ItemStack potion : drawn){plugins.callEvent(new PlayerItemConsumeEvent(player, potion));}
		player.getActivePotionEffects().forEach(p -> System.out.println("Effect " + p.getType() + " amplifier " + p.getAmplifier() + " for " + p.getDuration() + " ticks"));
	}
}
