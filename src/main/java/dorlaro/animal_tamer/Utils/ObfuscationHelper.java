/*
 * Reaches game behaviour that has no public entry point: findMethod looks up a declared method by
 * name and makes it accessible, and the fox and ocelot helpers invoke what it returns.
 * removeWildGoals edits an animal's goal sets through EntityHelper so a tamed pet loses the goals
 * its EPet predicate matches.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.EPet;

import java.lang.reflect.Method;
import java.util.Set;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.item.ItemStack;

public class ObfuscationHelper {
    public static void spitOutItem(EntityFox fox){
        // The held stack is read before the slot is overwritten below, so the invoked method
        // receives the item that was in the slot.
        ItemStack stack =  fox.c(EnumItemSlot.a);
        try {
            // If findMethod returns null, invoke throws and the catch discards it, so the slot is
            // still replaced afterwards.
            findMethod(EntityFox.class, "o", net.minecraft.world.item.ItemStack.class).invoke(fox, stack);
        } catch (Exception ignored) {

        }
        fox.setItemSlot(EnumItemSlot.a, net.minecraft.world.item.ItemStack.b, true);
    }

    public static void setTrusting(EntityOcelot ocelot) {
        try {
            findMethod(EntityOcelot.class, "v", boolean.class).invoke(ocelot, true);
        } catch (Exception ignored) {

        }
    }

    public static void removeWildGoals(EPet pet, EntityInsentient animal) {
        try {
            Set<PathfinderGoalWrapped> goals = EntityHelper.getGoalSet(EntityHelper.getGoalSelector(animal));
            // Each wrapped goal is tested against the pet's goalPredicate and dropped when it
            // matches.
            goals.removeIf(g -> pet.goalPredicate.test(g.k()));

            // Pets not flagged extendedVanilla also lose every targeting goal, and their current
            // target is set to null.
            if (!pet.extendedVanilla) {
                Set<PathfinderGoalWrapped> targets = EntityHelper.getGoalSet(EntityHelper.getTargetSelector(animal));
                targets.clear();

                EntityHelper.setTarget(animal, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * getDeclaredMethod finds only methods declared on clazz itself, not inherited ones; any
     * lookup failure returns null instead of throwing.
     */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes){
        try {
            Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (Exception ignored){

        }
        return null;
    }

}
