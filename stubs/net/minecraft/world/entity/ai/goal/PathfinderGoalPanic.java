// Stand-in for the server's wild goal of panicking once hurt.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalPanic extends PathfinderGoal {
    private final EntityInsentient mob;

    public PathfinderGoalPanic(EntityInsentient mob) { this.mob = mob; }

    @Override
    public boolean a() { return mob.bX != null; }
}
