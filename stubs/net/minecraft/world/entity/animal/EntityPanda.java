// Stand-in for the server's panda.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityPanda extends EntityAnimal {
    public boolean rolling;

    /**
     * Unlike the server, panic ignores burning here.
     */
    public EntityPanda(World world) { super(world); bS.a(1, new PathfinderGoalPanic(this)); }

    @Override public boolean n(ItemStack s) { return s.type() == Material.BAMBOO; }
    public void z(boolean rolling) { this.rolling = rolling; }
}
