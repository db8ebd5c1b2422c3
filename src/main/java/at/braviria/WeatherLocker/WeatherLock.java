package at.braviria.WeatherLocker;

import at.braviria.MainClass;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;

//handles the weather lock. Prevents weather change and saves
//lock states in config
public class WeatherLock implements Runnable {

	/**
	 * null while no lock is active; one value shared by all worlds, not kept per world.
	 */
	private static WeatherLockType currentLock;
	/**
	 * -1 means no refresh task is scheduled.
	 */
	private static int runID = -1;
	
	//method run after reboot to start locks which were
	//run before the reboot
	public static void setup() {
		MainClass plugin = MainClass.getInstance();
		
		for (World w : Bukkit.getWorlds()) {
			plugin.getConfig().addDefault("Lock.Weather." + w.getName(), "null");
		}
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		
		for (World w : Bukkit.getWorlds()) {
			WeatherLockType wlt = WeatherLockType.fromString(plugin.getConfig().getString("Lock.Weather." + w.getName()));
			if (wlt == null) {
				// while no lock is active, endLock returns false and leaves w's weather unchanged;
				// else it ends w's lock alone and the locks started before stay.
				WeatherLock.endLock(w);
			} else {
				// w's type is in the config already, so a world started before with the same type
				// would make startLock refuse w.
				currentLock = null;
				WeatherLock.startLock(wlt, w);
			}
		}
	}
	
	//start a permanent weather lock of type wlt in all worlds
	//saved to config
	//the current lock state must not be wlt,
	//if yes false is returned
	public static boolean startLock(WeatherLockType wlt) {
		// returns false for the same type without touching the task or the config.
		if (currentLock != null && wlt.equals(currentLock)) {
			return false;
		}
		
		if (runID != -1) {
			Bukkit.getScheduler().cancelTask(runID);
		}
		runID = -1;
		
		currentLock = wlt;
		
		for (World w : Bukkit.getWorlds()) {
			if (wlt.equals(WeatherLockType.CLEAR)) {
				w.setThundering(false);
				w.setStorm(false);
			} else if (wlt.equals(WeatherLockType.RAIN)) {
				w.setThundering(false);
				w.setStorm(true);
			} else if (wlt.equals(WeatherLockType.THUNDER)) {
				w.setThundering(true);
				w.setStorm(true);
				w.setThunderDuration(Integer.MAX_VALUE);
			}
			w.setWeatherDuration(Integer.MAX_VALUE);
		}
		
		// Integer.MAX_VALUE ticks is about 1243 days at 20 ticks per second, so the refresh first
		// runs when the durations set above would run out.
		runID = Bukkit.getScheduler().runTaskTimer(MainClass.getInstance(), new WeatherLock(), Integer.MAX_VALUE, Integer.MAX_VALUE).getTaskId();
		
		for (World w : Bukkit.getWorlds()) {
			MainClass.getInstance().getConfig().set("Lock.Weather." + w.getName(), wlt.toString());
		}
		return true;
	}
	
	//start a permanent random weather lock in all worlds
	//saved to config
	//there must be no current weather lock, if not, false is returned
	public static boolean startLock() {
		if (currentLock != null) {
			return false;
		}
		
		if (runID != -1) {
			Bukkit.getScheduler().cancelTask(runID);
		}
		runID = -1;
		
		// RANDOM keeps whatever weather each world has and only extends its duration.
		currentLock = WeatherLockType.RANDOM;
		
		for (World w : Bukkit.getWorlds()) {
			if (w.isThundering()) {
				w.setThunderDuration(Integer.MAX_VALUE);
			} else {
				w.setWeatherDuration(Integer.MAX_VALUE);
			}
		}
		
		runID = Bukkit.getScheduler().runTaskTimer(MainClass.getInstance(), new WeatherLock(), Integer.MAX_VALUE, Integer.MAX_VALUE).getTaskId();
		
		for (World w : Bukkit.getWorlds()) {
			// RANDOM is not parsed by fromString, so "clear" is stored; after a reboot the worlds
			// are locked clear.
			MainClass.getInstance().getConfig().set("Lock.Weather." + w.getName(), "clear");
		}
			
		return true;
	}
	
	//start a permanent weather lock in w
	//w must not be locked to wlt already,
	//if yes false is returned
	//saved to config
	public static boolean startLock(WeatherLockType wlt, World w) {
		if (currentLock != null && wlt.equals(currentLock) && wlt.toString().equals(MainClass.getInstance().getConfig().getString("Lock.Weather." + w.getName()))) {
			return false;
		}
		
		if (runID != -1) {
			Bukkit.getScheduler().cancelTask(runID);
		}
		runID = -1;
		
		currentLock = wlt;
		
		if (wlt.equals(WeatherLockType.CLEAR)) {
			w.setThundering(false);
			w.setStorm(false);
		} else if (wlt.equals(WeatherLockType.RAIN)) {
			w.setThundering(false);
			w.setStorm(true);
		} else if (wlt.equals(WeatherLockType.THUNDER)) {
			w.setThundering(true);
			w.setStorm(true);
			w.setThunderDuration(Integer.MAX_VALUE);
		}
		w.setWeatherDuration(Integer.MAX_VALUE);
		
		runID = Bukkit.getScheduler().runTaskTimer(MainClass.getInstance(), new WeatherLock(), Integer.MAX_VALUE, Integer.MAX_VALUE).getTaskId();
		
		MainClass.getInstance().getConfig().set("Lock.Weather." + w.getName(), wlt.toString());
		return true;
	}
	
	//ends every lock in every world
	//sets the weather in every world to a other
	//random weather
	public static boolean endLock() {
		if (currentLock == null) {
			return false;
		}
		
		// currentLock is set here, and every startLock schedules a task after setting it, so runID
		// is a real task id.
		Bukkit.getScheduler().cancelTask(runID);
		runID = -1;
		
		currentLock = null;
		
		for (World w : Bukkit.getWorlds()) {
			// values() includes RANDOM, which falls to default and keeps the current weather.
			WeatherLockType wlt = WeatherLockType.values()[new Random().nextInt(WeatherLockType.values().length)];
			switch (wlt) {
				case CLEAR: {
					w.setThundering(false);
					w.setStorm(false);
					// 20 ticks is one second, so the chosen weather ends almost at once and the
					// natural cycle takes over.
					w.setWeatherDuration(20);
					break;
				}
				case RAIN: {
					w.setThundering(false);
					w.setStorm(true);
					w.setWeatherDuration(20);
					break;
				}
				case THUNDER: {
					w.setThundering(true);
					w.setThunderDuration(20);
					w.setWeatherDuration(20);
					break;
				}
				default: {
					if (w.isThundering()) {
						w.setThunderDuration(20);
					}
					w.setWeatherDuration(20);
					break;
				}
			}
		}
		
		for (World w : Bukkit.getWorlds()) {
			MainClass.getInstance().getConfig().set("Lock.Weather." + w.getName(), "null");
		}
			
		return true;
	}
	
	//ends every lock in w
	//sets the weather in w to a random weather
	public static boolean endLock(World w) {
		if (currentLock == null) {
			return false;
		}
		
		// the refresh task and currentLock serve every world, so they end with the last world's lock.
		boolean othersLocked = false;
		for (World o : Bukkit.getWorlds()) {
			if (!o.equals(w) && WeatherLockType.fromString(MainClass.getInstance().getConfig().getString("Lock.Weather." + o.getName())) != null) {
				othersLocked = true;
			}
		}
		if (!othersLocked) {
			Bukkit.getScheduler().cancelTask(runID);
			runID = -1;
			
			currentLock = null;
		}
			
		WeatherLockType wlt = WeatherLockType.values()[new Random().nextInt(WeatherLockType.values().length)];
		switch (wlt) {
			case CLEAR: {
				w.setThundering(false);
				w.setStorm(false);
				w.setWeatherDuration(20);
				break;
			}
			case RAIN: {
				w.setThundering(false);
				w.setStorm(true);
				w.setWeatherDuration(20);
				break;
			}
			case THUNDER: {
				w.setThundering(true);
				w.setThunderDuration(20);
				w.setWeatherDuration(20);
				break;
			}
			default: {
				if (w.isThundering()) {
					w.setThunderDuration(20);
				}
				w.setWeatherDuration(20);
				break;
			}
		}
			
		MainClass.getInstance().getConfig().set("Lock.Weather." + w.getName(), "null");
			
		return true;
	}
	
	//refreshes the weather durations so the current weather keeps going
	@Override
	public void run() {
		// currentLock must be set here; switching on null throws.
		switch (currentLock) {
			case THUNDER: {
				for (World w : Bukkit.getWorlds()) {
					w.setThunderDuration(Integer.MAX_VALUE);
					w.setWeatherDuration(Integer.MAX_VALUE);
				}
				break;
			}
			// CLEAR, RAIN and RANDOM refresh whichever duration is running in each world.
			default: {
				for (World w : Bukkit.getWorlds()) {
					if (w.isThundering()) {
						w.setThunderDuration(Integer.MAX_VALUE);
					} else {
						w.setWeatherDuration(Integer.MAX_VALUE);
					}
				}
				break;
			}
		}
	}
}
