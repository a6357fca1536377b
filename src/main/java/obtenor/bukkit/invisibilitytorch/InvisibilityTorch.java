/*
 * Lets a player hide or show every other online player for themselves alone, switched by
 * right-clicking a configured item or by the vanishall command. Each player's state is stored in
 * the plugin config under the player's name as "on" or "off" and saved to disk on each toggle. The
 * interact handler, the command handler and the join handler all read these same keys. On join,
 * the stored state is reapplied both to the newcomer and to players who are already hiding others.
 */
package obtenor.bukkit.invisibilitytorch;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class InvisibilityTorch extends JavaPlugin implements Listener {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
	}

	/**
	 * Any value other than "on", including a missing key, counts as off, so a player's first
	 * toggle turns hiding on. The message prefix and texts come from the config, with built-in
	 * defaults when a key is absent.
	 */
	public void togglePlayerVisible(Player player) {
		player.hidePlayer(player);
		String playerName = player.getName();
		if ("on".equals(getConfig().getString(playerName))) {
			getConfig().set(playerName, "off");
			saveConfig();
			for (Player playerToShow : getServer().getOnlinePlayers()) {
				player.showPlayer(playerToShow);
			}
			player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GREEN + getConfig().getString("ServerName", "InvisbilityTorch") + ChatColor.GRAY + "]" + ChatColor.YELLOW + " " +
					getConfig().getString("VisibleMessage", "All players are now visible!"));
		} else {
			getConfig().set(playerName, "on");
			saveConfig();
			for (Player playerToHide : getServer().getOnlinePlayers()) {
				player.hidePlayer(playerToHide);
			}
			player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GREEN + getConfig().getString("ServerName", "InvisbilityTorch") + ChatColor.GRAY + "]" + ChatColor.YELLOW + " " +
					getConfig().getString("InvisibleMessage", "All players have now been hidden from you!"));
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// getItem is null for an empty hand, so that check must come first. The item's type id is
		// then compared with the configured BlockID, which defaults to 50.
		if (event.getItem() != null && event.getItem().getTypeId() == getConfig().getInt("BlockID", 50)) {
			Player p = event.getPlayer();
			if (p.hasPermission("invisibilitytorch.use")) {
				togglePlayerVisible(p);
				event.setCancelled(true); // Prevents the player from placing the block
			} else {
				p.sendMessage(ChatColor.RED + "You don't have permission to use the InvisibilityTorch!");
			}
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("vanishall")) {
			// Console senders always fall into the denial branch, because only a Player can have
			// others hidden from them.
			if (sender instanceof Player && sender.hasPermission("invisibilitytorch.use")) {
				togglePlayerVisible((Player) sender);
			} else {
				sender.sendMessage(ChatColor.RED + "You don't have permission to use the InvisibilityTorch!");
			}
			// Returning true marks the command as handled; the false at the end lets Bukkit report
			// an unrecognised command.
			return true;
		} else if (cmd.getName().equalsIgnoreCase("invisibilitytorch")) {
			sender.sendMessage(ChatColor.GOLD + "--- " + ChatColor.RESET + ChatColor.RED + ChatColor.BOLD + "InvisibilityTorch" + ChatColor.RESET + ChatColor.GOLD + " ---");
			sender.sendMessage(ChatColor.GREEN + "This plugin is made by examplecreator!");
			sender.sendMessage(ChatColor.GRAY + "http://dev.bukkit.org/bukkit-plugins/invisibilitytorch");
			return true;
		} else {
			return false;
		}
	}

	// Prevent the player from rejoining and seeing other players
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if ("on".equals(getConfig().getString(p.getName()))) { // If the ITorch was on when this player logged off
			p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GREEN + getConfig().getString("ServerName", "InvisbilityTorch") + ChatColor.GRAY + "]" + ChatColor.YELLOW + " " +
					getConfig().getString("LoginWithItOnMsg", "When you logged out, you had the InvisibilityTorch on, it is on now."));
			for (Player onlinePlayer : getServer().getOnlinePlayers()) {
				p.hidePlayer(onlinePlayer);
			}
		}
		// Loops through all players
		for (Player onlinePlayer : getServer().getOnlinePlayers()) {
			// Players with hiding on must also hide the newcomer, because their earlier hidePlayer
			// calls covered only players who were online at that time.
			if ("on".equals(getConfig().getString(onlinePlayer.getName()))) {
				onlinePlayer.hidePlayer(p);
			}
		}
	}
}
