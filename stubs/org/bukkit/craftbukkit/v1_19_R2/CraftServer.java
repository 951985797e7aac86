// Stand-in for the server: its worlds, plug-in events, timers, and the tick that runs mobs' goals.
package org.bukkit.craftbukkit.v1_19_R2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.level.World;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {
    public final List<World> worlds = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<Runnable, long[]> timers = new LinkedHashMap<>();
    private long ticks;

    public PluginManager getPluginManager() { return pluginManager; }

    // Creates the main class that plugin.yml names (its top-level lines read as properties) and enables it.
    public JavaPlugin loadPlugin(File dataFolder) throws Exception {
        Properties yml = new Properties();
        yml.load(CraftServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder);
        plugin.onEnable();
        return plugin;
    }

    public org.bukkit.entity.Entity getEntity(UUID id) {
        for (World world : worlds)
            for (Entity e : world.entities)
                if (e.cs().equals(id)) return e.getBukkitEntity();
        return null;
    }

    /**
     * Scheduling the same task again silently replaces its timer, while Bukkit throws for a task
     * already scheduled.
     */
    public void schedule(Runnable task, long delay, long period) { timers.put(task, new long[] {ticks + delay, period}); }

    public void tick() {
        ticks++;
        timers.forEach((task, t) -> {
            if (t[0] <= ticks) {
                t[0] += t[1];
                task.run();
            }
        });
        for (World world : worlds)
            for (Entity e : List.copyOf(world.entities))
                if (e instanceof EntityInsentient) {
                    ((EntityInsentient) e).bS.tick();
                    ((EntityInsentient) e).bT.tick();
                }
    }
}
