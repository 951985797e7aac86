// Stand-in for the server's Bukkit view of a world.
package org.bukkit.craftbukkit.v1_19_R2;

import java.util.UUID;

import org.bukkit.World;

public class CraftWorld implements World {
    private final UUID uid = UUID.randomUUID();

    public UUID getUID() { return uid; }
}
