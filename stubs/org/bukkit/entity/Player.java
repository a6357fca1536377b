// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, boolean op) implements CommandSender {
	/**
	 * Grants any permission exactly when op, ignoring the name.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(getName + ": " + message.replaceAll("\u00a7.", ""));
	}

	public void hidePlayer(Player player) {
		System.out.println(getName + " hides " + player.getName);
	}

	public void showPlayer(Player player) {
		System.out.println(getName + " shows " + player.getName);
	}
}
