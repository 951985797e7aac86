package dorlaro.animal_tamer.Registry;

import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.UUID;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;

import org.bukkit.craftbukkit.v1_19_R2.entity.CraftEntity;

/**
 * What the mod knows of one mob: its owner (none while untamed) and its state.
 */
public class EntityData {
    private UUID owner;
    private EPosition state = EPosition.FOLLOWING;

    public EPosition getState() {
        return state;
    }

    public void setState(EPosition state) {
        this.state = state;
    }

    public UUID getOwnerUUID() {
        return owner;
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    public boolean isStopped() {
        return state == EPosition.STOPPED;
    }

    public boolean isUntamed() {
        return owner == null;
    }

    /**
     * The owner's game entity when it is loaded in the given world, else null.
     */
    public Entity getOwner(WorldServer world) {
        CraftEntity ent = owner == null ? null : (CraftEntity) world.getCraftServer().getEntity(owner);
        if (ent == null || EntityHelper.getWorld(ent.getHandle()) != world) {
            return null;
        }
        return ent.getHandle();
    }
}
