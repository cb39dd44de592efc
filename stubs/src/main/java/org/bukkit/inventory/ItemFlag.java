// Stand-in for org.bukkit.inventory.ItemFlag: what an item hides from its tooltip.
package org.bukkit.inventory;

public enum ItemFlag{
	HIDE_POTION_EFFECTS
}
