// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record PlayerInteractEvent(Player getPlayer, ItemStack getItem) {
	public void setCancelled(boolean cancel) {
		// Prints instead of cancelling the interaction.
		System.out.println(getPlayer.getName() + (cancel ? " keeps " : " places ") + getItem.getTypeId());
	}
}
