// Stand-in for the server's entity: identity, place in a world, passengers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPosition;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.level.World;
import net.minecraft.world.phys.AxisAlignedBB;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_19_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_19_R2.entity.CraftPlayer;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    public World s;
    public double x, y, z;
    public float yRot, xRot, I;
    public boolean inWater;
    public final List<Entity> au = new ArrayList<>();
    private Entity vehicle;
    private CraftEntity bukkitEntity;

    /**
     * Construction alone adds the entity to the world here; a real new entity joins a world only
     * when it is added.
     */
    public Entity(World world) { s = world; world.entities.add(this); }

    public UUID cs() { return uuid; }
    public boolean B_() { return false; }
    public double f(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public boolean bP() { return vehicle != null; }
    public BlockPosition df() { return new BlockPosition((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double dk() { return x; }
    public double dq() { return z; }
    public float dv() { return yRot; }
    public float dx() { return xRot; }
    public void a(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot; }
    public AxisAlignedBB cD() { return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 0.7, z + 0.3); }
    public Vec3D dd() { return new Vec3D(x, y, z); }
    public boolean aY() { return inWater; }
    /**
     * Standing on ground is worked out from the block below on each call; the real server keeps a
     * flag updated during movement.
     */
    public boolean az() { return y == Math.floor(y) && s.a_(df().c()).b().solid; }

    public Vec3D bB() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3D(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public IChatBaseComponent C_() {
        return IChatBaseComponent.b(getClass().getSimpleName().substring(6).replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2"));
    }

    public boolean a(Entity mount, boolean force) { q(); vehicle = mount; mount.au.add(this); return true; }
    public void q() { if (vehicle != null) vehicle.au.remove(this); vehicle = null; }

    // The host's move to another world, as through a portal.
    public void changeWorld(World world) { s.entities.remove(this); s = world; world.entities.add(this); }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) bukkitEntity = this instanceof EntityPlayer ? new CraftPlayer((EntityPlayer) this) : new CraftEntity(this);
        return bukkitEntity;
    }
}
