// Stand-in for org.bukkit.inventory.meta.ItemMeta: an item's display name, lore and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.bukkit.inventory.ItemFlag;

/**
 * Bukkit's ItemMeta is an interface; this stub is a concrete class.
 */
public class ItemMeta implements Cloneable{
	private String displayName = "";
	private List<String> lore;
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName(){return displayName;}
	public void setDisplayName(String name){displayName = name;}
	public boolean hasDisplayName(){return !displayName.isEmpty();}
	public boolean hasLore(){return lore != null;}
	public List<String> getLore(){return lore == null ? null : new ArrayList<>(lore);}
	public void setLore(List<String> lore){this.lore = lore == null ? null : new ArrayList<>(lore);}
	public void addItemFlags(ItemFlag... add){for(ItemFlag f : add){flags.add(f);}}

	@Override
	public ItemMeta clone(){
		try{
			ItemMeta copy = (ItemMeta) super.clone();
			copy.flags = flags.clone();
			return copy;
		}catch(CloneNotSupportedException e){throw new AssertionError(e);}
	}
}
