// Stand-in for the server's tameable animal: its vanilla owner and sitting flag, set by the host.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.level.World;

public class EntityTameableAnimal extends EntityAnimal {
    public UUID owner;
    public boolean sitting;

    public EntityTameableAnimal(World world) { super(world); }

    public UUID d() { return owner; }
    public boolean fJ() { return sitting; }
}
