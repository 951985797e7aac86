// Stand-in for the server's world of one dimension.
package net.minecraft.server.level;

import net.minecraft.world.level.World;

import org.bukkit.craftbukkit.v1_19_R2.CraftServer;

public class WorldServer extends World {
    public WorldServer(CraftServer server) { super(server); }
}
