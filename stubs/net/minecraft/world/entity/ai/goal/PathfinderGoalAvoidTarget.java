// Stand-in for the server's wild goal of fleeing from a kind of entity within 8 blocks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalAvoidTarget extends PathfinderGoal {
    private final EntityInsentient mob;
    private final Class<? extends Entity> avoided;

    public PathfinderGoalAvoidTarget(EntityInsentient mob, Class<? extends Entity> avoided) { this.mob = mob; this.avoided = avoided; }

    @Override
    public boolean a() { return mob.s.entities.stream().anyMatch(e -> avoided.isInstance(e) && mob.f(e) < 64); }
}
