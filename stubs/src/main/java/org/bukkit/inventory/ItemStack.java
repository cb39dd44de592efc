// Stand-in for org.bukkit.inventory.ItemStack: a type, an amount and a meta that is copied in and out.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type){this(type, 1);}
	public ItemStack(Material type, int amount){this.type = type; this.amount = amount;}

	public Material getType(){return type;}
	public int getAmount(){return amount;}
	public void setAmount(int amount){this.amount = amount;}
	public boolean hasItemMeta(){return meta != null;}
	public ItemMeta getItemMeta(){return meta == null ? new ItemMeta() : meta.clone();}
	public void setItemMeta(ItemMeta meta){this.meta = meta.clone();}
}
