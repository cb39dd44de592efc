// Stand-in for org.bukkit.block.Barrel: the container state of a barrel block.
package org.bukkit.block;

public class Barrel extends Container{
	Barrel(Block block){super(block);}
}
