/*
 * Decides when a tamed mob holds still on the ground, based on its EntityData stop flag and its
 * owner. a() rejects untamed mobs, mobs in water or a bubble column, and mobs not on the ground.
 * When the owner is not found, the goal starts without checking the stop flag. b() continues only
 * while isStopped() holds, and c() calls navigation.n() when the goal starts.
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.EnumSet;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

public class ModSittingGoal extends PathfinderGoal implements IModGoal {
    private final EntityInsentient self;
    private final NavigationAbstract navigation;

    public ModSittingGoal(EntityInsentient entity) {
        this.self = entity;
        this.navigation = EntityHelper.getNavigation(this.self);
        this.a(EnumSet.of(Type.c, Type.a));
    }

    @Override
    public boolean b() {
        EntityData data = ModHelper.getData(this.self);
        return data.isStopped();
    }

    @Override
    public boolean a() {
        EntityData data = ModHelper.getData(this.self);
        WorldServer world = (WorldServer) EntityHelper.getWorld(this.self);
        if (data.isUntamed())
            return false;

        if (EntityHelper.isInWaterOrBubbleColumn(this.self))
            return false;

        if (!EntityHelper.isOnGround(this.self))
            return false;

        Entity entity = data.getOwner(world);
        if (entity == null) {
            // A missing owner returns true without checking isStopped(); whether the goal keeps
            // running is then up to b().
            return true;
        }

        // The owner must be an EntityLiving for this cast.
        EntityLiving livingEntity = (EntityLiving) entity;
        // Needs isStopped() and, in addition, either a distance of 12 blocks or more (144 is 12
        // squared) or no last attacker on the owner; an owner 5 blocks away (25 < 144) who was
        // recently hit gives false.
        return (!(EntityHelper.distanceToSqr(this.self, livingEntity) < 144.0D)
                || (EntityHelper.getLastHitByMob(livingEntity) == null)) && data.isStopped();
    }

    public void c() {
        this.navigation.n();
    }

    /**
     * Nothing is undone when the goal ends.
     */
    public void d() {
    }

}
