// Stand-in for org.bukkit.plugin.java.JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin{
	public void onEnable(){}
}
