// Stand-in for org.bukkit.potion.PotionEffectType: the effect types the plug-in names.
package org.bukkit.potion;

public enum PotionEffectType{
	LUCK, FAST_DIGGING, JUMP, DAMAGE_RESISTANCE, INCREASE_DAMAGE, SPEED, NIGHT_VISION, INVISIBILITY,
	FIRE_RESISTANCE, WATER_BREATHING, HEAL, REGENERATION
}
