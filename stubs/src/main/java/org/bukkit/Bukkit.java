// Stand-in for org.bukkit.Bukkit: holds the one running server.
package org.bukkit;

public final class Bukkit{
	private static Server server;

	public static Server getServer(){return server;}
	public static void setServer(Server s){server = s;}
}
