// Stand-in for org.bukkit.plugin.Plugin: a plug-in that owns listeners.
package org.bukkit.plugin;

public interface Plugin{
}
