// Stand-in for org.bukkit.block.Block: one position in a world, with its type, data byte, name and inventory.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block{
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	byte data;
	String customName;
	Inventory inventory;

	public Block(World world, int x, int y, int z){this.world = world; this.x = x; this.y = y; this.z = z;}

	public Material getType(){return type;}
	public void setType(Material type){this.type = type;}
	public Block getRelative(BlockFace face){return world.getBlockAt(x + face.x, y + face.y, z + face.z);}

	/** A new snapshot each call; a barrel's is a Barrel. */
	public BlockState getState(){return type == Material.BARREL ? new Barrel(this) : new BlockState(this);}
}
