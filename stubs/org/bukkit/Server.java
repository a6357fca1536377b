// Stand-in for Bukkit's Server and its plugin manager; main starts the plugin.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> online = new LinkedHashMap<>();
	private Listener listener;

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener registered, unlike Bukkit, which keeps every registered
	 * listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	private void callEvent(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			// Handlers match only on exact parameter class, in reflection order; Bukkit also
			// orders them by priority.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				method.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin main = (JavaPlugin) Class.forName(plugin.get("main")).getConstructor().newInstance();
		Server server = new Server();
		main.init(server, new File("plugins/" + plugin.get("name"), "config.yml"));
		main.onEnable();
		for (int i = 0; i < args.length; i += 2) {
			String action = args[i + 1];
			Player player = server.online.computeIfAbsent(args[i], name -> new Player(name, action.equals("op")));
			if (action.equals("join") || action.equals("op")) {
				server.callEvent(new PlayerJoinEvent(player));
			} else if (action.equals("use")) {
				server.callEvent(new PlayerInteractEvent(player, new ItemStack(Integer.parseInt(args[++i + 1]))));
			} else {
				main.onCommand(player, new Command(action.substring(1)), action.substring(1), new String[0]);
			}
		}
	}
}
