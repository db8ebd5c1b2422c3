// Stand-in for the Holograms plugin: a plug-in whose manager keeps the holograms in memory.
package com.sainttx.holograms.api;

import org.bukkit.plugin.java.JavaPlugin;

public class HologramPlugin extends JavaPlugin {
	private final HologramManager hologramManager = new HologramManager();

	public HologramManager getHologramManager() {
		return hologramManager;
	}
}
