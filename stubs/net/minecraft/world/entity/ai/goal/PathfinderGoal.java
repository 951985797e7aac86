// Stand-in for the server's goal: a() may start, b() may go on, c() start, d() stop, e() tick.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class PathfinderGoal {
    public enum Type { a, b, c, d }

    public abstract boolean a();
    public boolean b() { return a(); }
    public void c() { }
    public void d() { }
    public void e() { }
    // The stand-in selector runs goals side by side, so flags are not kept.
    public void a(EnumSet<Type> flags) { }
}
