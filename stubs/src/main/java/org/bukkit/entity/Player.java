// Stand-in for org.bukkit.entity.Player: an inventory and active potion effects, one per type.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player{
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public PlayerInventory getInventory(){return inventory;}
	public void addPotionEffect(PotionEffect effect){effects.put(effect.getType(), effect);}
	public Collection<PotionEffect> getActivePotionEffects(){return effects.values();}
	/** No client is connected here to be sent the inventory. */
	public void updateInventory(){}
}
