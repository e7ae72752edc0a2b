// Stand-in for a Minecraft 1.7.10 server with the Bukkit API, which no registry here serves.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs the tasks that are due, once a tick. */
public class StandInScheduler implements BukkitScheduler {
	private final StandInServer server;
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;

	StandInScheduler(StandInServer server) {
		this.server = server;
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(runnable, currentTick + Math.max(1, delay), Math.max(1, period));
		tasks.add(task);
		return task;
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			// A task that an earlier one cancelled in this tick no longer runs.
			if (tasks.contains(task) && task.nextRun <= currentTick) {
				task.nextRun += task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					server.print("A task generated an exception");
					e.printStackTrace(server.out);
				}
			}
		}
	}

	private class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long nextRun;

		Task(Runnable runnable, long nextRun, long period) {
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}

		public void cancel() {
			tasks.remove(this);
		}
	}
}
