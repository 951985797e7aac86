// Stand-in for the server's navigation: remembers where the mob is going.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3D;

public abstract class NavigationAbstract {
    public Entity target;
    public Vec3D targetPos;
    public double speed;

    /**
     * Always true here; the server returns false when no path exists.
     */
    public boolean a(Entity entity, double speed) { n(); target = entity; this.speed = speed; return true; }
    public boolean a(double x, double y, double z, double speed) { n(); targetPos = new Vec3D(x, y, z); this.speed = speed; return true; }
    public void n() { target = null; targetPos = null; }
    public boolean s() { return target == null && targetPos == null; }
}
