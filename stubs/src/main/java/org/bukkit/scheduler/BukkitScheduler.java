/* Stand-in for Bukkit's scheduler: repeating tasks run on the server's tick. */
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    /* Each task with its next tick and its period */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {currentTick + delay, period});
    }

    public void tick() {
        for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
            if (task.getValue()[0] <= currentTick) {
                task.getValue()[0] += task.getValue()[1];
                try {
                    task.getKey().run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        currentTick++;
    }
}
