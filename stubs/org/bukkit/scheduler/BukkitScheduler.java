// Stand-in for Bukkit's scheduler: delayed and repeating tasks, run when their tick comes (20 ticks a second).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, BukkitTask> tasks = new LinkedHashMap<>();
	private long currentTick;
	private int nextId = 1;

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, -1);
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	private BukkitTask schedule(Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(nextId++, task, currentTick + delay, period);
		tasks.put(t.id, t);
		return t;
	}

	//advances one tick and runs each task that is due, in the order they were scheduled
	public void tick() {
		currentTick++;
		for (BukkitTask t : new ArrayList<>(tasks.values())) {
			if (t.due <= currentTick && tasks.containsKey(t.id)) {
				if (t.period < 0) {
					tasks.remove(t.id);
				} else {
					t.due += t.period;
				}
				t.task.run();
			}
		}
	}
}
