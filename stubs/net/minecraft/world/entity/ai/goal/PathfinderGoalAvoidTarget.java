// Stand-in for the server's wild goal of fleeing from a player within 8 blocks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.EntityInsentient;

public class PathfinderGoalAvoidTarget extends PathfinderGoal {
    private final EntityInsentient mob;

    public PathfinderGoalAvoidTarget(EntityInsentient mob) { this.mob = mob; }

    @Override
    public boolean a() { return mob.s.entities.stream().anyMatch(e -> e instanceof EntityPlayer && mob.f(e) < 64); }
}
