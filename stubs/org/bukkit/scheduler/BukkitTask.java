// Stand-in for a Bukkit task: its id, what it runs, the tick it is due and its period (-1: once).
package org.bukkit.scheduler;

public class BukkitTask {
	final int id;
	final Runnable task;
	long due;
	final long period;

	BukkitTask(int id, Runnable task, long due, long period) {
		this.id = id;
		this.task = task;
		this.due = due;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}
}
