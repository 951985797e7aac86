/*
 * Steers a mob by its rider. To start, an owner must exist and ModHelper.getRider must return
 * someone; to continue, only the rider is needed. Each e() call builds a target from the mob's
 * position and the rider's level look direction, rounds it to whole coordinates, and paths there
 * at twice the rider's walk distance. A rider whose walk distance is zero sends no new path.
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EntityHelper;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.level.World;
import net.minecraft.world.phys.Vec3D;

public class ModRiderGoal extends PathfinderGoal implements IModGoal {
    private final EntityInsentient self;

    private final World world;

    private final NavigationAbstract navigator;

    public ModRiderGoal(EntityInsentient self) {
        this.self = self;
        this.world = EntityHelper.getWorld(self);
        this.navigator = self.E();
    }

    @Override
    public boolean a() {
        EntityData data = ModHelper.getData(self);
        Entity owner = data.getOwner((WorldServer) this.world);
        if (owner == null) {
            return false;
        } else {
            // Starting needs both an owner and a rider, while b() checks only the rider.
            return ModHelper.getRider(this.self) != null;
        }
    }

    @Override
    public boolean b() {
        return ModHelper.getRider(this.self) != null;
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        this.navigator.n();
    }

    @Override
    public void e() {
        // The rider must be an EntityLiving for this cast to succeed.
        EntityLiving rider = (EntityLiving) ModHelper.getRider(this.self);

        Vec3D look = EntityHelper.getLookAngle(rider);
        // The vertical part of the look vector is set to zero, so only the rider's horizontal
        // heading steers the mob.
        Vec3D angle = new Vec3D(look.c, 0, look.e);
        Vec3D pos = EntityHelper.getPosition(this.self).e(angle.a(3));

        pos = new Vec3D(Math.round(pos.c), Math.round(pos.d), Math.round(pos.e));

        // Leashed mobs and mobs riding something are not steered; the target computed above then
        // goes unused.
        if (EntityHelper.isLeashed(this.self) || EntityHelper.isPassenger(this.self)) {
            return;
        }

        this.navigator.n();
        float walkDist = EntityHelper.getWalkDist(rider);
        // The speed is walkDist * 2, so 0.25 gives 0.5; a walkDist of zero or less leaves only the
        // navigator.n() call above.
        if (walkDist > 0)
            this.navigator.a(pos.c, pos.d, pos.e,
                    walkDist * 2);
    }

}
