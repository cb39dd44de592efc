/*
 * Bukkit plugin that turns a barrel into a brewing vat when a tripwire hook sits beside it and a
 * cauldron sits on top. Right-clicking such a barrel names it "Brewing Vat". Right-clicking the
 * hook with a glass bottle reads the barrel into a list of effect names and builds a potion
 * carrying them as lore. It then uses up one item from each of the first nine slots, one cauldron
 * level and the bottle. Drinking a lored item maps its lore lines back to potion effects, so the
 * strings built in processBarrelInventory and addLore must match the switch cases in onConsume.
 */
package com.obvonix.brewery;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Barrel;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Container;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Cauldron;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Brewery extends JavaPlugin implements Listener{

	/**
	 * Material sets filled in onEnable: ingredients is the union of the other three.
	 * processBarrelInventory tests materials by name itself and does not read these lists.
	 */
	ArrayList<Material> ingredients = new ArrayList<>();
	ArrayList<Material> grains = new ArrayList<>();
	ArrayList<Material> modifiers = new ArrayList<>();
	ArrayList<Material> amplifiers = new ArrayList<>();

	@Override
	public void onEnable(){
		// This instance is both the plugin and its listener, so it registers itself for its own
		// @EventHandler methods.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		ingredients.add(Material.WHEAT_SEEDS);
		ingredients.add(Material.PUMPKIN_SEEDS);
		ingredients.add(Material.MELON_SEEDS);
		ingredients.add(Material.BEETROOT_SEEDS);
		ingredients.add(Material.KELP);
		ingredients.add(Material.WHEAT);
		this.grains.add(Material.WHEAT_SEEDS);
		this.grains.add(Material.PUMPKIN_SEEDS);
		this.grains.add(Material.MELON_SEEDS);
		this.grains.add(Material.BEETROOT_SEEDS);
		this.grains.add(Material.KELP);
		this.grains.add(Material.WHEAT);
		ingredients.add(Material.SUGAR);
		ingredients.add(Material.COCOA_BEANS);
		ingredients.add(Material.FEATHER);
		ingredients.add(Material.OBSIDIAN);
		ingredients.add(Material.GUNPOWDER);
		ingredients.add(Material.GHAST_TEAR);
		ingredients.add(Material.SUNFLOWER);
		ingredients.add(Material.BLAZE_POWDER);
		ingredients.add(Material.SOUL_SAND);
		ingredients.add(Material.COD);
		ingredients.add(Material.LEGACY_RAW_FISH);
		ingredients.add(Material.PUFFERFISH);
		ingredients.add(Material.TROPICAL_FISH);
		ingredients.add(Material.SALMON);
		ingredients.add(Material.APPLE);
		ingredients.add(Material.GOLDEN_APPLE);
		ingredients.add(Material.ENCHANTED_GOLDEN_APPLE);
		this.modifiers.add(Material.SUGAR);
		this.modifiers.add(Material.COCOA_BEANS);
		this.modifiers.add(Material.FEATHER);
		this.modifiers.add(Material.OBSIDIAN);
		this.modifiers.add(Material.GUNPOWDER);
		this.modifiers.add(Material.GHAST_TEAR);
		this.modifiers.add(Material.SUNFLOWER);
		this.modifiers.add(Material.BLAZE_POWDER);
		this.modifiers.add(Material.SOUL_SAND);
		this.modifiers.add(Material.COD);
		this.modifiers.add(Material.LEGACY_RAW_FISH);
		this.modifiers.add(Material.PUFFERFISH);
		this.modifiers.add(Material.TROPICAL_FISH);
		this.modifiers.add(Material.SALMON);
		this.modifiers.add(Material.APPLE);
		this.modifiers.add(Material.GOLDEN_APPLE);
		this.modifiers.add(Material.ENCHANTED_GOLDEN_APPLE);
		ingredients.add(Material.GLOWSTONE_DUST);
		ingredients.add(Material.REDSTONE);
		this.amplifiers.add(Material.GLOWSTONE_DUST);//Potion level II
		this.amplifiers.add(Material.REDSTONE);//Extended duration
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void brewingVatInitialization(PlayerInteractEvent e){
		// The two branches below test different clicked block types, so at most one of them acts
		// per event.
		if(e.getAction() == (Action.RIGHT_CLICK_BLOCK)){
			if(e.getClickedBlock().getType() == Material.BARREL){
				Block potionBarrel = e.getClickedBlock();
				// A vat needs a tripwire hook on any of the barrel's four horizontal sides and a
				// cauldron directly above it.
				if(e.getClickedBlock().getRelative(BlockFace.NORTH).getType() == Material.TRIPWIRE_HOOK||
						e.getClickedBlock().getRelative(BlockFace.SOUTH).getType() == Material.TRIPWIRE_HOOK||
						e.getClickedBlock().getRelative(BlockFace.EAST).getType() == Material.TRIPWIRE_HOOK||
						e.getClickedBlock().getRelative(BlockFace.WEST).getType() == Material.TRIPWIRE_HOOK){
					if(e.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.CAULDRON){
						// The cast holds because the clicked block's type was just checked as
						// BARREL.
						Barrel barrelBlock = ((Barrel)potionBarrel.getState());
						// Names a vat barrel that is unnamed or named otherwise.
						if(barrelBlock.getCustomName()==null||!(barrelBlock.getCustomName().equals(ChatColor.GREEN+"Brewing Vat"))){
							barrelBlock.setCustomName(ChatColor.GREEN+"Brewing Vat");
							// The name is set on a state snapshot; update() writes it back to the
							// world block, and without it the name would be lost.
							barrelBlock.update();
						}

					}
				}
			}

			// Requiring the main hand keeps the off-hand event for the same click from brewing a
			// second time.
			if(e.getClickedBlock().getType() == Material.TRIPWIRE_HOOK&&e.getHand()==EquipmentSlot.HAND){
				if(e.getPlayer().getInventory().getItemInHand()!=null){
					if(e.getPlayer().getInventory().getItemInHand().getType()==Material.GLASS_BOTTLE){
						Block tripWire = e.getClickedBlock();
						Block potionBarrel = null;
						// When several sides hold a barrel, later checks overwrite earlier ones,
						// so west wins over east, east over south, south over north.
						if(tripWire.getRelative(BlockFace.NORTH).getType() == Material.BARREL){
							potionBarrel = tripWire.getRelative(BlockFace.NORTH);
						}
						if(tripWire.getRelative(BlockFace.SOUTH).getType() == Material.BARREL){
							potionBarrel = tripWire.getRelative(BlockFace.SOUTH);
						}
						if(tripWire.getRelative(BlockFace.EAST).getType() == Material.BARREL){
							potionBarrel = tripWire.getRelative(BlockFace.EAST);
						}
						if(tripWire.getRelative(BlockFace.WEST).getType() == Material.BARREL){
							potionBarrel = tripWire.getRelative(BlockFace.WEST);
						}
						//Success, we got a barrel
						if(potionBarrel!=null){
							// A hook beside a plain barrel with no cauldron above yields no brew.
							if(potionBarrel.getRelative(BlockFace.UP).getType() == Material.CAULDRON){
								Barrel barrel = ((Barrel)potionBarrel.getState());
								Inventory inv = barrel.getInventory();
								Cauldron cauldron = (Cauldron) potionBarrel.getRelative(BlockFace.UP).getState().getData();
								BlockState cauldronState = potionBarrel.getRelative(BlockFace.UP).getState();
								// An empty cauldron stops the brew before anything is consumed, so
								// no ingredients, bottle or water are lost.
								if(!(cauldron.isEmpty())){
									brewingVatOutput(barrel,inv,cauldron,cauldronState,e.getPlayer());
								}
							}
						}
					}
				}
			}
		}
	}
	@SuppressWarnings("deprecation")
	public void brewingVatOutput(Barrel barrel, Inventory inv, Cauldron cauldron, BlockState cauldronState, Player p) {
		// For example, a slot holding a single sugar is cleared by the loop below, so reading the
		// barrel afterwards would drop Speed.
		ItemStack beer = processBarrelInventory(barrel.getBlock());//Process the barrel inventory before it is used up
		//Use up one item from each of the first nine slots
		for (int i=0;i<9;i++) {
			// Empty slots are skipped. A stack of one is cleared rather than set to zero. Only
			// slots 0–8 are used up, although processBarrelInventory tests the whole inventory.
			if (inv.getItem(i) != null) {
				if (inv.getItem(i).getAmount() == 1) {
					inv.setItem(i, null);
				}
				else {
					inv.getItem(i).setAmount(inv.getItem(i).getAmount() - 1);
				}
			}
		}
		// Lowers the legacy fill level by one; the caller runs this only when the cauldron is not
		// empty, so a level of 3 becomes 2 and, three brews later, the vat stops.
		cauldron.setData((byte) (cauldron.getData() - 1));
		// The changed data must be copied into the state and pushed with update() before the world
		// shows the lower level.
		cauldronState.setData(cauldron);
		cauldronState.update();
		// Takes one bottle from the main-hand stack, which the main-hand check in
		// brewingVatInitialization ensured was a glass bottle.
		p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
		p.getInventory().addItem(beer);//Give the brewed item to the player
		p.updateInventory();
	}

	/**
	 * An effect is added only when a base item and its modifier are both present anywhere in the
	 * inventory. For example, wheat seeds, sugar and feather give ["Speed", "Leaping"], while
	 * sugar without wheat seeds adds nothing.
	 */
	public ItemStack processBarrelInventory(Block potionBarrelBlock){
		Inventory barrel = ((Container) potionBarrelBlock.getState()).getInventory();
		ArrayList<String> effectsToAdd = new ArrayList<>();
		//Check the barrel for each base ingredient and its modifiers
		if(barrel.contains(Material.WHEAT_SEEDS)){
			if(barrel.contains(Material.SUGAR)){
				effectsToAdd.add("Speed");
			}
			if(barrel.contains(Material.COCOA_BEANS)){
				effectsToAdd.add("Haste");
			}
			if(barrel.contains(Material.FEATHER)){
				effectsToAdd.add("Leaping");
			}
		}
		if(barrel.contains(Material.PUMPKIN_SEEDS)){
			if(barrel.contains(Material.OBSIDIAN)){
				effectsToAdd.add("Resistance");
			}
			if(barrel.contains(Material.GUNPOWDER)){
				effectsToAdd.add("Strength");
			}
		}
		if(barrel.contains(Material.MELON_SEEDS)){
			if(barrel.contains(Material.GHAST_TEAR)){
				effectsToAdd.add("Luck");
			}
		}
		// Nether wart acts as a base here, although onEnable puts it in none of the material
		// lists.
		if(barrel.contains(Material.NETHER_WART)){
			if(barrel.contains(Material.SUNFLOWER)){effectsToAdd.add("Night Vision");}
			if(barrel.contains(Material.SOUL_SAND)){effectsToAdd.add("Invisibility");}
		}
		if(barrel.contains(Material.BEETROOT_SEEDS)){
			if(barrel.contains(Material.BLAZE_POWDER)){effectsToAdd.add("Fire Resistance");}
			// Any one of the five fish types is enough for Water Breathing.
			if(barrel.contains(Material.LEGACY_RAW_FISH)||barrel.contains(Material.PUFFERFISH)||barrel.contains(Material.TROPICAL_FISH)||barrel.contains(Material.COD)||barrel.contains(Material.SALMON)){effectsToAdd.add("Water Breathing");}}
		if(barrel.contains(Material.WHEAT)){
			if(barrel.contains(Material.APPLE)){effectsToAdd.add("Instant Health");}
			if(barrel.contains(Material.GOLDEN_APPLE)){effectsToAdd.add("Regeneration");}
			// Golden and enchanted golden apples together add "Regeneration" twice, so the effect
			// is applied twice on drinking.
			if(barrel.contains(Material.ENCHANTED_GOLDEN_APPLE)){effectsToAdd.add("Regeneration");}
		}
		// These two must stay last and in this order, because addLore looks for "Extended" last.
		if(barrel.contains(Material.GLOWSTONE_DUST)){effectsToAdd.add("II");}
		if(barrel.contains(Material.REDSTONE)){effectsToAdd.add("Extended");}
		// Copied to an array so it can be passed as the varargs parameter of addLore.
		String[] loreArray = new String[effectsToAdd.size()];
		for(int i = 0;i<effectsToAdd.size();i++){loreArray[i] = effectsToAdd.get(i);}
		return this.addLore(loreArray);
	}
	/**
	 * Builds a fresh potion whose lore is a gray "Brewery" header followed by the effect names. A
	 * level or duration marker is suffixed to every lore line, the header included.
	 */
	public ItemStack addLore(String... lore){
		ItemStack newItem = new ItemStack(Material.POTION);
		ItemMeta meta = newItem.getItemMeta();
		// Hides the vanilla potion-effect tooltip so that only the lore lines describe the drink.
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		if(newItem.getItemMeta().getDisplayName()!="Beer"&&(newItem.getItemMeta().getDisplayName()=="Water Bottle"||newItem.getItemMeta().getDisplayName()==""||newItem.getItemMeta().getDisplayName()==" ")){
			meta.setDisplayName("Beer");
		}else if(newItem.hasItemMeta() && newItem.getItemMeta().hasDisplayName()){meta.setDisplayName(newItem.getItemMeta().getDisplayName());}

		List<String> newlore= new ArrayList<>();

		newlore.add(ChatColor.GRAY+"Brewery");

		// Only an item that already carried lore would replace the header list here.
		if(newItem.getItemMeta().getLore()!=null){newlore=newItem.getItemMeta().getLore();}
		for(int i =0;i<lore.length;i++){newlore.add(lore[i]);}
		// Example: ["Speed","II","Extended"] gives [Brewery, Speed, II, Extended], then [Brewery
		// II, Speed II, II II, Extended II] after this step.
		if(List.of(lore).contains("II")){for(int i = 0;i<newlore.size();i++){newlore.set(i, newlore.get(i)+" II");}}

		// Continuing the example, every line gains " Extended": "Speed II Extended", "II II
		// Extended" and so on. onConsume matches only the first of these to an effect.
		if(lore.length>=1&&lore[lore.length-1].equals("Extended")){for(int i = 0;i<newlore.size();i++){newlore.set(i, newlore.get(i)+" Extended");}}
		meta.setLore(newlore);
		newItem.setItemMeta(meta);
		return newItem;
	}
	@EventHandler
	public void onConsume(PlayerItemConsumeEvent e){
		if(!(e.getItem()==null)){
			if(e.getItem().hasItemMeta()){
				if(e.getItem().getItemMeta().hasLore()){
					List<String> lore = e.getItem().getItemMeta().getLore();
					int duration = 2000;
					int amplifier = 0;
					// Starts at index 1 to skip the "Brewery" header line.
					for(int i =1;i<lore.size();i++){
						// Both values are reset on each line, so each line's own suffixes decide
						// its level and duration.
						if(lore.get(i).contains("II")){amplifier=1;}else{amplifier=0;}
						if(lore.get(i).contains("Extended")){duration=4000;}else{duration=2000;}
						// Suffixed lines and two-word names such as "Night Vision" both contain a
						// space and are matched after stripping the suffixes. For example, "II II
						// Extended" strips to "II" and matches no case.
						if(lore.get(i).contains(" ")){
							//Strip the level and duration suffixes to get the effect name
							switch(lore.get(i).replace(" II","").replace(" Extended","")){
							case "Luck":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LUCK,duration,amplifier));
								break;
							case "Haste":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,duration,amplifier));
								break;
							case "Leaping":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP,duration,amplifier));
								break;
							case "Resistance":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,duration,amplifier));
								break;
							case "Strength":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,duration,amplifier));
								break;
							case "Speed":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED,duration,amplifier));
								break;
							case "Night Vision":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,duration,amplifier));
								break;
							case "Invisibility":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,duration,amplifier));
								break;
							case "Fire Resistance":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,duration,amplifier));
								break;
							case "Water Breathing":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,duration,amplifier));
								break;
							case "Instant Health":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEAL,duration,amplifier));
								break;
							case "Regeneration":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,duration,amplifier));
								break;
							}
						}else{
							// Single-word lines without suffixes are matched exactly as written.
							// Lines naming no effect fall through every case.
							switch(lore.get(i)){
							case "Luck":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LUCK,duration,amplifier));
								break;
							case "Haste":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,duration,amplifier));
								break;
							case "Leaping":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP,duration,amplifier));
								break;
							case "Resistance":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,duration,amplifier));
								break;
							case "Strength":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,duration,amplifier));
								break;
							case "Speed":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED,duration,amplifier));
								break;
							case "Night Vision":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,duration,amplifier));
								break;
							case "Invisibility":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,duration,amplifier));
								break;
							case "Fire Resistance":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,duration,amplifier));
								break;
							case "Water Breathing":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,duration,amplifier));
								break;
							case "Instant Health":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.HEAL,duration,amplifier));
								break;
							case "Regeneration":
								e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,duration,amplifier));
								break;
							}
						}
					}
				}
			}
		}
	}
}
