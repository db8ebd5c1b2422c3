package at.braviria.TimeLocker;

import at.braviria.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.World;

//utility class for time related actions
public class TimeLocker {
	
	//sets up the time locks (if there are any time locks stored, which
	//should be started automatically after a server reboot, they
	//are started. All other locks are ended)
	public static void setup() {
		MainClass plugin = MainClass.getInstance();
		
		for (World w : Bukkit.getWorlds()) {
			// the string "null" marks an unlocked world; fromString turns it into null, so setup
			// ends the lock there.
			plugin.getConfig().addDefault("Lock.Time." + w.getName(), "null");
		}
		// copyDefaults only fills in worlds without a key, so stored locks survive this save.
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		
		for (World w : Bukkit.getWorlds()) {
			// the key always exists after the defaults above, so getString never returns null
			// here.
			TimeLockType tlt = TimeLockType.fromString(plugin.getConfig().getString("Lock.Time." + w.getName()));
			if (tlt == null) {
				TimeLocker.endLock(w);
			} else {
				TimeLocker.startLock(tlt, w);
			}
		}
	}
	
	//starts a time locking session to permanent day or night
	//in every world, depending on tlt. The started lock 
	//is saved in the config
	public static void startLock(TimeLockType tlt) {
		if (tlt.equals(TimeLockType.DAY)) {
			for (World w : Bukkit.getWorlds()) {
				// 1000 is morning and 13000 early night on the 24000-tick day; setFullTime also
				// sets the day count back to 0.
				w.setFullTime(1000);
				w.setGameRuleValue("doDaylightCycle", "false");
			}
		} else if (tlt.equals(TimeLockType.NIGHT)) {
			for (World w : Bukkit.getWorlds()) {
				w.setFullTime(13000);
				w.setGameRuleValue("doDaylightCycle", "false");
			}
		}
		
		for (World w : Bukkit.getWorlds()) {
			// saves tlt by enum name, which fromString reads back ignoring case.
			MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), tlt.toString());
		}
	}
	
	//starts a time locking session to permanent day or night
	//in w, depending on tlt. The started lock is saved
	//in the config.
	public static void startLock(TimeLockType tlt, World w) {
		if (tlt.equals(TimeLockType.DAY)) {
			w.setFullTime(1000);
		} else if (tlt.equals(TimeLockType.NIGHT)) {
			w.setFullTime(13000);
		}
		// the cycle is switched off after setting the time so the clock stays at that value.
		w.setGameRuleValue("doDaylightCycle", "false");
		
		MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), tlt.toString());
	}

	//stops the daylight cycle in every world without changing the
	//current time. A day lock is saved in the config.
	public static void startLock() {
		for (World w : Bukkit.getWorlds()) {
			w.setGameRuleValue("doDaylightCycle", "false");
			
			// the current time is not stored, so after a reboot setup locks this world at time
			// 1000.
			MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), "day");
		}
	}
	
	//ends the lock in every world. After the lock end time continues
	//progress normally
	public static void endLock() {
		for (World w : Bukkit.getWorlds()) {
			// only the game rule changes; the clock resumes from its current value.
			w.setGameRuleValue("doDaylightCycle", "true");
			
			MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), "null");
		}
	}
	
	//ends a permanent lock in every world and sets the time of day
	//to tlt
	public static void endLock(TimeLockType tlt) {
		if (tlt.equals(TimeLockType.DAY)) {
			for (World w : Bukkit.getWorlds()) {
				w.setFullTime(1000);
				w.setGameRuleValue("doDaylightCycle", "true");
			}
		} else if (tlt.equals(TimeLockType.NIGHT)) {
			for (World w : Bukkit.getWorlds()) {
				w.setFullTime(13000);
				w.setGameRuleValue("doDaylightCycle", "true");
			}
		}
		
		for (World w : Bukkit.getWorlds()) {
			MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), "null");
		}
	}
	
	//ends a permanent lock in w. After the lock end time continues
	//progress normally.
	public static void endLock(World w) {
		w.setGameRuleValue("doDaylightCycle", "true");

		MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), "null");
	}
	
	//ends a permanent lock in w and sets the time of day
	//to tlt
	public static void endLock(TimeLockType tlt, World w) {
		if (tlt.equals(TimeLockType.DAY)) {
			w.setFullTime(1000);
		} else if (tlt.equals(TimeLockType.NIGHT)) {
			w.setFullTime(13000);
		}
		w.setGameRuleValue("doDaylightCycle", "true");
		
		MainClass.getInstance().getConfig().set("Lock.Time." + w.getName(), "null");
	}
}
