/*
 * Tests the brewery plug-in by enabling it on the example server and sending it the events a
 * server would send: right-clicks on a barrel or its hook, then drinking an item. Before each
 * test, enable() installs a new server and plug-in manager. The player is given two glass bottles
 * in slot 0. Each test builds its own vat with vat(level), a barrel with a hook east of it and a
 * cauldron on top. A test then either clicks the barrel to name it, or calls draw, and then drink,
 * to check the beer and the effect it gives.
 */
package com.obvonix.brewery;

import static example.ServerExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays vats through the plug-in as a server loads it: plugin.yml, onEnable, then events. */
class BreweryTest{
	PluginManager plugins;
	Player player = new Player();

	@BeforeEach
	void start() throws Exception{
		plugins = enable();
		// Two bottles, so slot 0 still holds one after a single draw.
		player.getInventory().setItem(0, new ItemStack(Material.GLASS_BOTTLE, 2));
	}

	/** Fills the vat with the items, clicks its hook and returns what the player drew, or null. */
	ItemStack draw(Block barrel, String... items){
		fill(barrel, items);
		click(plugins, player, barrel.getRelative(BlockFace.EAST));
		// Slot 0 is still taken by the leftover bottle, so the drawn beer lands in the first empty
		// slot, which is 1.
		return player.getInventory().getItem(1);
	}

	PotionEffect drink(ItemStack beer){
		plugins.callEvent(new PlayerItemConsumeEvent(player, beer));
		// The player keeps one effect per type, so after one drink the first effect is the one the
		// beer gave; with no effect at all, next() throws.
		return player.getActivePotionEffects().iterator().next();
	}

	// Naming the vat
	@Test
	void rightClickNamesVatBarrel(){
		Block barrel = vat(3);
		click(plugins, player, barrel);
		assertEquals("\u00A7aBrewing Vat", ((Container) barrel.getState()).getCustomName());
	}

	@Test
	void barrelWithoutHookStaysUnnamed(){
		Block barrel = vat(3);
		// Replacing the hook with air means the click must leave the barrel unnamed.
		barrel.getRelative(BlockFace.EAST).setType(Material.AIR);
		click(plugins, player, barrel);
		assertNull(((Container) barrel.getState()).getCustomName());
	}

	// Drawing a beer
	@Test
	void drawTakesBottleAndIngredientsAndLowersCauldron(){
		Block barrel = vat(3);
		ItemStack beer = draw(barrel, "WHEAT_SEEDS:2", "SUGAR:2");
		assertEquals(1, player.getInventory().getItem(0).getAmount());
		// Each draw uses one of each ingredient: both stacks go from 2 to 1.
		assertEquals(1, inventory(barrel).getItem(0).getAmount());
		assertEquals(1, inventory(barrel).getItem(1).getAmount());
		// The cauldron's data byte is its fill level, so one draw takes level 3 down to 2.
		assertEquals(2, barrel.getRelative(BlockFace.UP).getState().getData().getData());
		assertEquals("Beer", beer.getItemMeta().getDisplayName());
		assertEquals(List.of("\u00A77Brewery", "Speed"), beer.getItemMeta().getLore());
	}

	@Test
	void emptyCauldronGivesNothing(){
		Block barrel = vat(0);
		// At level 0 nothing is drawn, and the bottle and the ingredients stay as they were.
		assertNull(draw(barrel, "WHEAT_SEEDS", "SUGAR"));
		assertEquals(2, player.getInventory().getItem(0).getAmount());
		assertEquals(1, inventory(barrel).getItem(0).getAmount());
		assertEquals(1, inventory(barrel).getItem(1).getAmount());
	}

	@Test
	void sugarWithoutWheatSeedsBrewsNoSpeed(){
		assertEquals(List.of("\u00A77Brewery"), draw(vat(3), "SUGAR").getItemMeta().getLore());
	}

	// Drinking it
	@Test
	void glowstoneAndRedstoneGiveLevelTwoForLonger(){
		PotionEffect effect = drink(draw(vat(3), "WHEAT_SEEDS", "SUGAR", "GLOWSTONE_DUST", "REDSTONE"));
		// Amplifier 1 is level two; with redstone added, the 2000 ticks from glowstone alone
		// become 4000.
		assertEquals(List.of("SPEED", 1, 4000), List.of(effect.getType().name(), effect.getAmplifier(), effect.getDuration()));
	}

	@Test
	void resistanceGivesDamageResistance(){
		assertEquals("DAMAGE_RESISTANCE", drink(draw(vat(3), "PUMPKIN_SEEDS", "OBSIDIAN")).getType().name());
	}

	@Test
	void glowstoneAloneGivesLevelTwo(){
		PotionEffect effect = drink(draw(vat(3), "WHEAT_SEEDS", "SUGAR", "GLOWSTONE_DUST"));
		assertEquals(List.of("SPEED", 1, 2000), List.of(effect.getType().name(), effect.getAmplifier(), effect.getDuration()));
	}
}
