// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    // for each task: the tick it is next due at, and its period
    private final List<long[]> times = new ArrayList<>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        times.add(new long[] {tick + delay, period});
        return tasks.size() - 1;
    }

    public void advance(long ticks) {
        for (long end = tick + ticks; tick < end;) {
            tick++;
            for (int i = 0; i < tasks.size(); i++) {
                long[] t = times.get(i);
                if (t[0] == tick) {
                    t[0] += t[1];
                    tasks.get(i).run();
                }
            }
        }
    }
}
