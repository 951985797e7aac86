// Stand-in for the server's look control: remembers what the mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class ControllerLook {
    public Entity target;

    public void a(Entity entity, float maxYRot, float maxXRot) { target = entity; }
}
