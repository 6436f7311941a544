// Stand-in for Bukkit's scheduler: runs a task once after a delay in ticks of 50 ms.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private static final Timer timer = new Timer(true);

	public void runTaskLater(Plugin plugin, long ticks) {
		timer.schedule(new TimerTask() {
			public void run() {
				BukkitRunnable.this.run();
			}
		}, ticks * 50);
	}
}
