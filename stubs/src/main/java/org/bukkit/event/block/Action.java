// Stand-in for org.bukkit.event.block.Action: how a player clicked.
package org.bukkit.event.block;

public enum Action{
	RIGHT_CLICK_BLOCK
}
