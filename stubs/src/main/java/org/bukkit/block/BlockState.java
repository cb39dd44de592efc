// Stand-in for org.bukkit.block.BlockState: a snapshot of a block that update() writes back.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.Cauldron;
import org.bukkit.material.MaterialData;

public class BlockState{
	final Block block;
	private byte data;

	BlockState(Block block){this.block = block; data = block.data;}

	public Block getBlock(){return block;}
	/** A new copy each call; setData hands a changed one back. */
	public MaterialData getData(){return block.getType() == Material.CAULDRON ? new Cauldron(data) : new MaterialData(data);}
	public void setData(MaterialData data){this.data = data.getData();}
	public boolean update(){block.data = data; return true;}
}
