// Stand-in for the Bukkit API's plug-in base class; the loader sets its server and data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }

    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public void onEnable() { }
    public void onDisable() { }
}
