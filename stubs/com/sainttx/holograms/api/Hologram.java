// Stand-in for a hologram of the Holograms plugin: a name, a location and its text lines.
package com.sainttx.holograms.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

import com.sainttx.holograms.api.line.TextLine;

public class Hologram {
	private final String id;
	private final Location location;
	private final List<TextLine> lines = new ArrayList<>();

	public Hologram(String id, Location location) {
		this.id = id;
		this.location = location;
	}

	public String getId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public void addLine(TextLine line) {
		lines.add(line);
	}

	public List<TextLine> getLines() {
		return lines;
	}
}
