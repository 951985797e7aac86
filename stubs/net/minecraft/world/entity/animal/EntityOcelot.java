// Stand-in for the server's ocelot.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityOcelot extends EntityAnimal {
    public boolean trusting;

    /**
     * Unlike the server, kept even once the ocelot trusts.
     */
    public EntityOcelot(World world) { super(world); bS.a(3, new PathfinderGoalAvoidTarget(this)); }

    @Override public boolean n(ItemStack s) { return s.type() == Material.COD || s.type() == Material.SALMON; }
    private void v(boolean trusting) { this.trusting = trusting; }
}
