// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	GOLD, GRAY, GREEN, RED, YELLOW, BOLD, RESET;

	public String toString() {
		return "\u00a7" + "67acelr".charAt(ordinal());
	}
}
