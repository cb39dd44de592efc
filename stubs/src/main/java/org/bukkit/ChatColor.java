// Stand-in for org.bukkit.ChatColor: a colour prints as the section sign and its code.
package org.bukkit;

public enum ChatColor{
	GREEN('a'), GRAY('7');

	private final char code;

	ChatColor(char code){this.code = code;}

	@Override
	public String toString(){return "\u00A7" + code;}
}
