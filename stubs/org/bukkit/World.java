// Stand-in for a Bukkit world: its name, full time, game rules and weather as stored values.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	private final String name;
	private final Map<String, String> gameRules = new HashMap<>();
	private long fullTime;
	private boolean storm;
	private boolean thundering;
	private int weatherDuration;
	private int thunderDuration;

	public World(String name) {
		this.name = name;
		gameRules.put("doDaylightCycle", "true");
	}

	public String getName() {
		return name;
	}

	public long getFullTime() {
		return fullTime;
	}

	public void setFullTime(long time) {
		fullTime = time;
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	/**
	 * Stores any rule name and value and returns true; Bukkit returns false for a rule name it
	 * does not know.
	 */
	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public int getWeatherDuration() {
		return weatherDuration;
	}

	public void setWeatherDuration(int duration) {
		weatherDuration = duration;
	}

	public int getThunderDuration() {
		return thunderDuration;
	}

	public void setThunderDuration(int duration) {
		thunderDuration = duration;
	}
}
