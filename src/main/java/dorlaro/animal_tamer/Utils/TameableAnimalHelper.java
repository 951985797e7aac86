/*
 * Two read-only accessors on tameable animals, one returning the sitting flag and one an owner
 * UUID, each forwarding to a single game member.
 */
package dorlaro.animal_tamer.Utils;

import java.util.UUID;

import net.minecraft.world.entity.EntityTameableAnimal;

public class TameableAnimalHelper {
    public static boolean sitting(EntityTameableAnimal animal){
        return animal.fJ();
    }

    public static UUID getOwnerUUID(EntityTameableAnimal animal){
        return animal.d();
    }
}
