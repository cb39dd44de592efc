// Stand-in for org.bukkit.material.Cauldron: the data byte is the fill level, 0 to 3.
package org.bukkit.material;

public class Cauldron extends MaterialData{
	public Cauldron(byte data){super(data);}

	public boolean isEmpty(){return getData() == 0;}
}
