/*
 * Periodic task that watches registered tamed entities and re-runs ModHelper.initEntity on one
 * whenever it shows up in a different world than last recorded. cachedDims holds, per entity UUID,
 * the world UID seen at the last initialisation, and each run compares the entity's current world
 * against it.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_19_R2.entity.CraftEntity;
import org.bukkit.scheduler.BukkitRunnable;

public class NetherPortalCorrector extends BukkitRunnable {

    /**
     * Maps entity UUID to world UID; an entity with no entry yields null, which never equals a
     * world UID, so its first sighting always triggers initialisation.
     */
    public static Map<UUID, UUID> cachedDims = new HashMap<>();

    Server server;
    public NetherPortalCorrector(Server server){
        this.server = server;
    }

    @Override
    public void run() {
        // Re-initialises tamed entities whose world has changed since the last check.
        EntityRegistry.entries.forEach((id, data) -> {
                if (data.isUntamed()){
                    return;
                }
                // Entities that are not currently loaded return null and are skipped, keeping
                // their cached world until they are found again.
                CraftEntity ent = (CraftEntity) server.getEntity(id);

                if (ent != null) {
                    UUID key = ent.getWorld().getUID();
                    UUID cached = cachedDims.get(id);
                    if (!key.equals(cached)){
                        Entity entity = ent.getHandle();

                        if (entity instanceof EntityInsentient){
                            ModHelper.initEntity((EntityInsentient) entity);
                            // Cached only after initEntity runs, so a handle that is not a mob is
                            // looked at again on every pass.
                            cachedDims.put(id, key);
                        }
                    }
                }
            });
    }
}
