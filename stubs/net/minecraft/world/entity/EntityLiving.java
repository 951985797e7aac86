// Stand-in for the server's living entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.World;

public class EntityLiving extends Entity {
    public EntityLiving bX;

    public EntityLiving(World world) { super(world); }

    public float getBukkitYaw() { return yRot; }
}
