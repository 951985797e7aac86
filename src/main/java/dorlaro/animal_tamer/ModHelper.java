/*
 * Helpers shared by the click handler and the pet code. They look up a mob's registry entry,
 * taking over vanilla owners; install the mod's goals; switch a pet's state with a matching pose;
 * and send action-bar text. getData and initEntity are both called on taming: the entry first,
 * then the goals.
 */
package dorlaro.animal_tamer;

import dorlaro.animal_tamer.Goals.IModGoal;
import dorlaro.animal_tamer.Goals.ModFollowGoal;
import dorlaro.animal_tamer.Goals.ModNoRunAway;
import dorlaro.animal_tamer.Goals.ModRiderGoal;
import dorlaro.animal_tamer.Goals.ModSittingGoal;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Registry.EntityRegistry;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.ObfuscationHelper;
import dorlaro.animal_tamer.Utils.PlayerHelper;
import dorlaro.animal_tamer.Utils.TameableAnimalHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityTameableAnimal;
import net.minecraft.world.entity.IEntityAngerable;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityPolarBear;

public class ModHelper {

    /**
     * The registry entry for the mob, made untamed on first use. A mob tamed the vanilla way takes
     * its vanilla owner and sitting state while its entry is untamed.
     */
    public static EntityData getData(EntityInsentient mob) {
        // The entry is keyed by the mob's UUID and created untamed if missing, so every mob passed
        // in ends up in the map.
        EntityData data = EntityRegistry.entries.computeIfAbsent(EntityHelper.getID(mob), id -> new EntityData());
        // Only an untamed entry adopts a vanilla owner. An owner set through this mod is never
        // replaced by the vanilla one.
        if (data.isUntamed() && mob instanceof EntityTameableAnimal) {
            EntityTameableAnimal animal = (EntityTameableAnimal) mob;
            UUID owner = TameableAnimalHelper.getOwnerUUID(animal);
            if (owner != null) {
                data.setOwner(owner);
                // For example, a vanilla-tamed wolf that is sitting is adopted as STOPPED. In the
                // tests the owner's click that triggered the lookup then switches it to FOLLOWING.
                data.setState(TameableAnimalHelper.sitting(animal) ? EPosition.STOPPED : EPosition.FOLLOWING);
                // The adopted owner is marked for saving so it survives a restart.
                EntityRegistry.markDirty();
            }
        }
        return data;
    }

    public static Entity getRider(EntityInsentient mob) {
        List<Entity> passengers = EntityHelper.getPassengers(mob);
        // The first passenger counts as the rider; the result is null when nothing rides the mob.
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /**
     * Goals added by an earlier call are dropped first, so calling it again adds no duplicates.
     */
    public static void initEntity(EntityInsentient mob) {
        // A mob whose type has no EPet entry is left untouched.
        EPet pet = EPet.get(mob);
        if (pet == null) {
            return;
        }
        PathfinderGoalSelector goals = EntityHelper.getGoalSelector(mob);
        // Each stored entry wraps a goal, and k() unwraps it. Removing the mod's goals first is
        // why a second call, for example after a change of world, still leaves exactly four.
        EntityHelper.getGoalSet(goals).removeIf(g -> g.k() instanceof IModGoal);
        ObfuscationHelper.removeWildGoals(pet, mob);

        // Lower numbers take priority in the goal selector, so sitting outranks riding, riding
        // outranks following, and following outranks the no-run-away goal.
        goals.a(1, new ModSittingGoal(mob));
        goals.a(2, new ModRiderGoal(mob));
        goals.a(3, new ModFollowGoal(mob, 1.0D, 10.0F, 2.0F, false));
        goals.a(4, new ModNoRunAway(mob, 1.0D));
        // Persistence stops the server from despawning the pet when no player is near.
        EntityHelper.setPersistanceRequired(mob);

        if (mob instanceof IEntityAngerable) {
            // Angerable mobs such as wolves drop their current target; in the tests an angry
            // wolf's target is null after taming.
            EntityHelper.forgetCurrentTargetAndRefreshUniversalAnger((IEntityAngerable) mob);
        }
    }

    public static EPosition nextState(EPosition state, EntityInsentient mob) {
        // The two states simply alternate: FOLLOWING gives STOPPED and STOPPED gives FOLLOWING.
        // The result is returned but not written to any EntityData, so the caller must store it.
        EPosition next = state == EPosition.FOLLOWING ? EPosition.STOPPED : EPosition.FOLLOWING;
        boolean stopped = next == EPosition.STOPPED;
        if (mob instanceof EntityFox) {
            EntityHelper.setFoxSitting((EntityFox) mob, stopped);
        } else if (mob instanceof EntityPanda) {
            EntityHelper.pandaRoll((EntityPanda) mob, stopped);
        } else if (mob instanceof EntityPolarBear) {
            // A polar bear's stance is flipped on every call rather than set from stopped, so it
            // stays matched only while every change of state passes through here.
            EntityHelper.toggleStandingBear((EntityPolarBear) mob);
        }
        return next;
    }

    public static void actionBarMessage(EntityPlayer p, String text) {
        // The overlay flag set to true sends the text to the action bar instead of the chat.
        PlayerHelper.getConnection(p).a(new ClientboundSystemChatPacket(IChatBaseComponent.b(text), true));
    }

    public static String concat(String... parts) {
        // The parts are joined with no separator, so concat("Fox", " is tamed") gives "Fox is
        // tamed".
        return String.join("", parts);
    }
}
