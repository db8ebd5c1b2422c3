// Stand-in for the Minecraft server's start: two worlds, one player, a chest and a stone block, the Holograms
// stand-in and the plug-in from its plugin.yml, driven by lines from standard input while it ticks.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.sainttx.holograms.api.Hologram;
import com.sainttx.holograms.api.HologramPlugin;
import com.sainttx.holograms.api.line.TextLine;

/**
 * Turns each line read from standard input into a command, an item placed in a slot, a teleport, a
 * right-click event or a state dump, while a daemon thread ticks the scheduler about every 50 ms;
 * both threads lock on the Start object, so a tick never runs during a line. "stop" disables the
 * plug-ins in reverse order and ends the program.
 */
public class Start {
	public final Server server = new Server();
	public final CommandSender console = new CommandSender("Console");
	public final Player player;
	public final Chest chest = new Chest();
	private final Block chestBlock = new Block(Material.CHEST, chest);
	private final Block stoneBlock = new Block(Material.STONE, null);
	public final HologramPlugin holograms = new HologramPlugin();
	public final List<JavaPlugin> plugins;

	//boots in folder (plugins/<name>/ lies under it): the Holograms stand-in, then the plug-in, each enabled
	@SuppressWarnings("unchecked")
	public Start(File folder) throws ReflectiveOperationException {
		Bukkit.setServer(server);
		server.getWorlds().add(new World("world"));
		server.getWorlds().add(new World("world_nether"));
		player = new Player("Steve", new Location(server.getWorld("world"), 0, 64, 0));
		File pluginsFolder = new File(folder, "plugins");
		holograms.init("Holograms", pluginsFolder, Collections.emptyMap());
		Map<String, Object> yml = new Yaml().load(Start.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init((String) yml.get("name"), pluginsFolder, (Map<String, Map<String, String>>) yml.get("commands"));
		plugins = Arrays.asList(holograms, plugin);
		for (JavaPlugin p : plugins) {
			server.getPluginManager().getPlugins().add(p);
			// Only onEnable is called here, after init; Bukkit's server also calls each plug-in's
			// onLoad before any onEnable.
			p.onEnable();
		}
	}

	//handles one line; returns false on stop
	public boolean handle(String line) {
		String[] w = line.trim().split(" +");
		if (line.startsWith("/")) {
			server.dispatchCommand(player, line.substring(1));
		} else if (w[0].equals("give") || w[0].equals("put")) {
			Inventory inv = w[0].equals("give") ? player.getInventory() : chest.getInventory();
			inv.setItem(Integer.parseInt(w[1]), new ItemStack(Material.valueOf(w[2].toUpperCase()), Integer.parseInt(w[3])));
		} else if (w[0].equals("move")) {
			World world = w.length > 4 ? server.getWorld(w[4]) : player.getLocation().getWorld();
			player.teleport(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
		} else if (w[0].equals("click")) {
			Block b = w.length > 1 && w[1].equals("chest") ? chestBlock : stoneBlock;
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, b));
		} else if (w[0].equals("show")) {
			show();
		} else if (w[0].equals("stop")) {
			for (int i = plugins.size() - 1; i >= 0; i--) {
				plugins.get(i).onDisable();
			}
			return false;
		} else if (!w[0].isEmpty()) {
			server.dispatchCommand(console, line);
		}
		return true;
	}

	private void show() {
		System.out.println("inventory:" + slots(player.getInventory()));
		System.out.println("chest:" + slots(chest.getInventory()));
		System.out.println("position: " + player.getLocation());
		for (World w : server.getWorlds()) {
			System.out.println("world " + w.getName() + ": time " + w.getFullTime() + ", doDaylightCycle "
					+ w.getGameRuleValue("doDaylightCycle") + ", storm " + w.hasStorm() + " (" + w.getWeatherDuration()
					+ "), thunder " + w.isThundering() + " (" + w.getThunderDuration() + ")");
		}
		for (Hologram h : holograms.getHologramManager().getActiveHolograms()) {
			System.out.print("hologram " + h.getId() + " at " + h.getLocation() + ":");
			for (TextLine l : h.getLines()) {
				System.out.print(" \"" + l.getText() + "\"");
			}
			System.out.println();
		}
	}

	public static String slots(Inventory inv) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) {
				s.append(" ").append(i).append("=").append(inv.getItem(i));
			}
		}
		return s.toString();
	}

	public static void main(String[] args) throws Exception {
		Start start = new Start(new File("."));
		Thread ticker = new Thread(() -> {
			while (true) {
				synchronized (start) {
					start.server.getScheduler().tick();
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		ticker.setDaemon(true);
		ticker.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			synchronized (start) {
				try {
					if (!start.handle(line)) {
						return;
					}
				} catch (RuntimeException e) {
					System.out.println("Error: " + e);
				}
			}
		}
	}
}
