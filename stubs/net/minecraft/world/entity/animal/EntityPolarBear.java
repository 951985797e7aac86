// Stand-in for the server's polar bear; it eats nothing.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.IEntityAngerable;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.level.World;

public class EntityPolarBear extends EntityAnimal implements IEntityAngerable {
    private boolean standing;

    /**
     * Unlike the server, adults panic too once hurt.
     */
    public EntityPolarBear(World world) { super(world); bS.a(1, new PathfinderGoalPanic(this)); }

    public void v(boolean standing) { this.standing = standing; }
    public boolean fM() { return standing; }
}
