// Stand-in for org.bukkit.inventory.Inventory: numbered slots, where a stack of no items is an empty slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory{
	private final ItemStack[] slots;

	public Inventory(int size){slots = new ItemStack[size];}

	public ItemStack getItem(int i){return slots[i] == null || slots[i].getAmount() < 1 ? null : slots[i];}
	public void setItem(int i, ItemStack item){slots[i] = item;}

	public boolean contains(Material type){
		for(int i = 0;i < slots.length;i++){
			if(getItem(i) != null && slots[i].getType() == type){return true;}
		}
		return false;
	}

	/** Puts the item into the first empty slot; a full inventory keeps nothing. */
	public void addItem(ItemStack item){
		for(int i = 0;i < slots.length;i++){
			if(getItem(i) == null){slots[i] = item; return;}
		}
	}
}
