// Stand-in for Bukkit's BukkitRunnable: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * No already-scheduled check, unlike Bukkit.
     */
    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
    }
}
