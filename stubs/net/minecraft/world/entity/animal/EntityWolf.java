// Stand-in for the server's wolf.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.IEntityAngerable;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityWolf extends EntityTameableAnimal implements IEntityAngerable {
    public EntityWolf(World world) { super(world); bS.a(3, new PathfinderGoalAvoidTarget(this)); }

    /**
     * Only beef counts here; the server's wolf eats any meat.
     */
    @Override public boolean n(ItemStack s) { return s.type() == Material.BEEF; }
}
