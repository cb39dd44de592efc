// Stand-in for org.bukkit.event.Event: what the plugin manager hands to listeners.
package org.bukkit.event;

public abstract class Event{
}
