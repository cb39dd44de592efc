// Stand-in for org.bukkit.inventory.PlayerInventory: 36 slots, the first held in the main hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory{
	public PlayerInventory(){super(36);}

	public ItemStack getItemInMainHand(){return getItem(0);}
	@Deprecated
	public ItemStack getItemInHand(){return getItem(0);}
}
