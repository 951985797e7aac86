// Stand-in for the Bukkit API's repeating task.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_19_R2.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { ((CraftServer) plugin.getServer()).schedule(this, delay, period); }
}
