/*
 * Keeps a mob near its player owner while its EntityData state is FOLLOWING. a() and b() test only
 * that state, so the goal keeps running for as long as the state holds. Each e() call looks the
 * owner up again and acts only when it is an EntityPlayer: the mob turns to look at them, then
 * either calls navigation.n() when close or paths toward them at speed. isRunning is set by c()
 * when the owner is a player and cleared by d().
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;

import java.util.EnumSet;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.Navigation;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.ai.navigation.NavigationFlying;
import net.minecraft.world.item.ItemStack;

public class ModNoRunAway extends PathfinderGoal implements IModGoal {
    private final EntityInsentient creature;
    private final double speed;
    private boolean isRunning;
    private final NavigationAbstract navigation;

    public ModNoRunAway(EntityInsentient creatureIn, double speedIn) {
        this.creature = creatureIn;
        this.speed = speedIn;
        this.navigation = EntityHelper.getNavigation(creatureIn);
        this.a(EnumSet.of(Type.b, Type.a));
        // Construction fails with IllegalArgumentException unless the navigation is a Navigation
        // or a NavigationFlying.
        if (!(this.navigation instanceof Navigation) && !(this.navigation instanceof NavigationFlying)) {
            throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
        }
    }

    @Override
    public boolean a() {
        EntityData data = ModHelper.getData(creature);
        return data.getState() == EPosition.FOLLOWING;
    }

    /**
     * The stack is ignored; the result depends only on the FOLLOWING state.
     */
    protected boolean isTempting(ItemStack stack) {
        return a();
    }

    @Override
    public boolean b() {
        return a();
    }

    @Override
    public void c() {
        EntityData data = ModHelper.getData(creature);
        Entity e = data.getOwner((WorldServer) EntityHelper.getWorld(creature));
        // A null owner or a non-player owner leaves isRunning false.
        if (e instanceof EntityPlayer) {
            this.isRunning = true;
        } else {
            this.isRunning = false;
        }
    }

    @Override
    public void d() {
        this.navigation.n();
        this.isRunning = false;
    }

    @Override
    public void e() {
        EntityData data = ModHelper.getData(creature);
        Entity e = data.getOwner((WorldServer) EntityHelper.getWorld(creature));
        // With a non-player or missing owner this call does nothing.
        if (e instanceof EntityPlayer) {
            EntityPlayer owner = (EntityPlayer) e;
            EntityHelper.getLookController(this.creature).a(owner,
                    EntityHelper.getHeadRotY(this.creature) + 20.0F,
                    EntityHelper.getMaxHeadRotX(this.creature));
            // 6.25 is 2.5 squared: within 2.5 blocks navigation.n() is called, otherwise a path
            // toward the owner at speed is requested.
            if (EntityHelper.distanceToSqr(this.creature, owner) < 6.25D) {
                this.navigation.n();
            } else {
                this.navigation.a(owner, this.speed);
            }
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }
}
