// Stand-in for org.bukkit.block.Container: a block state with a name and the block's own live inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Container extends BlockState{
	private String customName;

	Container(Block block){
		super(block);
		if(block.inventory == null){block.inventory = new Inventory(27);}
		customName = block.customName;
	}

	public Inventory getInventory(){return block.inventory;}
	public String getCustomName(){return customName;}
	public void setCustomName(String name){customName = name;}

	@Override
	public boolean update(){block.customName = customName; return super.update();}
}
