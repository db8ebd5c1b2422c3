// Stand-in for the Holograms plugin's manager: the active holograms by name.
package com.sainttx.holograms.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class HologramManager {
	private final Map<String, Hologram> active = new LinkedHashMap<>();

	public Hologram getHologram(String id) {
		return active.get(id);
	}

	public void addActiveHologram(Hologram hologram) {
		active.put(hologram.getId(), hologram);
	}

	public void deleteHologram(Hologram hologram) {
		active.remove(hologram.getId());
	}

	public Collection<Hologram> getActiveHolograms() {
		return active.values();
	}
}
