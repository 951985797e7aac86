/*
 * Table of the tameable species, each with the item that tames it, a flag for keeping its target
 * goals, and a test that picks which wild goals taming strips. The click handler and ModHelper
 * find a mob's entry by class through get.
 */
package dorlaro.animal_tamer;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityPolarBear;
import net.minecraft.world.entity.animal.EntityWolf;

import org.bukkit.Material;

/**
 * The tameable animals: the item that tames each, whether it keeps its target goals
 * (extendedVanilla), and which of its wild goals taming removes.
 */
public enum EPet {
    /**
     * goalPredicate is applied to the mob's goals when taming. Foxes, ocelots and wolves lose
     * their avoid-target goals; pandas and polar bears lose their panic goals.
     */
    FOX(EntityFox.class, Material.SWEET_BERRIES, false, g -> g instanceof PathfinderGoalAvoidTarget),
    OCELOT(EntityOcelot.class, Material.COD, false, g -> g instanceof PathfinderGoalAvoidTarget),
    PANDA(EntityPanda.class, Material.BAMBOO, false, g -> g instanceof PathfinderGoalPanic),
    POLAR_BEAR(EntityPolarBear.class, Material.SALMON, false, g -> g instanceof PathfinderGoalPanic),
    /**
     * Wolf is the only entry with extendedVanilla true. In the tests a tamed wolf keeps the goal
     * added to its bT selector, while a tamed fox's bT is emptied.
     */
    WOLF(EntityWolf.class, Material.BONE, true, g -> g instanceof PathfinderGoalAvoidTarget);

    /**
     * Matching uses isInstance, so a subclass of the listed type also counts as that pet.
     */
    public final Class<? extends EntityAnimal> entityClass;
    public final Material tameItem;
    public final boolean extendedVanilla;
    public final Predicate<PathfinderGoal> goalPredicate;

    EPet(Class<? extends EntityAnimal> entityClass, Material tameItem, boolean extendedVanilla, Predicate<PathfinderGoal> goalPredicate) {
        this.entityClass = entityClass;
        this.tameItem = tameItem;
        this.extendedVanilla = extendedVanilla;
        this.goalPredicate = goalPredicate;
    }

    /**
     * The entry for the mob's type, or null for a mob that cannot be tamed.
     */
    public static EPet get(EntityInsentient mob) {
        // The constants are checked in declaration order and the first match wins. A null mob
        // matches no class and gives null.
        for (EPet pet : values()) {
            if (pet.entityClass.isInstance(mob)) {
                return pet;
            }
        }
        return null;
    }
}
