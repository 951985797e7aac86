// Stand-in for the server's Bukkit view of an entity; entities other than players hold no permission.
package org.bukkit.craftbukkit.v1_19_R2.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_19_R2.CraftWorld;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
    protected final net.minecraft.world.entity.Entity entity;

    public CraftEntity(net.minecraft.world.entity.Entity entity) { this.entity = entity; }

    public net.minecraft.world.entity.Entity getHandle() { return entity; }
    public CraftWorld getWorld() { return entity.s.getWorld(); }
    public Location getLocation() { return new Location(getWorld(), entity.x, entity.y, entity.z, entity.yRot, entity.xRot); }
    public boolean hasPermission(String name) { return false; }
}
