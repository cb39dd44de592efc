// Stand-in for org.bukkit.block.BlockState: a snapshot of a block that update() writes back.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.Cauldron;
import org.bukkit.material.MaterialData;

public class BlockState{
	final Block block;
	private final MaterialData data;

	BlockState(Block block){
		this.block = block;
		data = block.getType() == Material.CAULDRON ? new Cauldron(block.data) : new MaterialData(block.data);
	}

	public Block getBlock(){return block;}
	public MaterialData getData(){return data;}
	public boolean update(){block.data = data.getData(); return true;}
}
