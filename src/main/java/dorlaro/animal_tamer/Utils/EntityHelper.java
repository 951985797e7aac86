/*
 * Gives readable static names to entity fields and methods of the server's game classes, so the
 * rest of the plugin calls these wrappers instead of the raw members. Most methods forward to
 * exactly one member and keep no state; the exceptions are getRandom, which returns a shared
 * generator, and toggleStandingBear, which combines two wrappers. A few wrappers involve
 * Bukkit-side code: isFood converts a Bukkit item stack before checking it, and getHeadRotY reads
 * getBukkitYaw. removeWildGoals chains getGoalSelector or getTargetSelector with getGoalSet to
 * edit a mob's goals.
 */
package dorlaro.animal_tamer.Utils;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPosition;
import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.IEntityAngerable;
import net.minecraft.world.entity.ai.control.ControllerLook;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityPolarBear;
import net.minecraft.world.level.World;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AxisAlignedBB;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_19_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class EntityHelper {
    /**
     * One generator shared by every caller of getRandom; it is public and not final, so any code
     * can replace it.
     */
    public static Random random = new Random();
    public static List<Entity> getPassengers(Entity e){
        return e.au;
    }
    public static void mount(Entity e, Entity mount, boolean flag){
        e.a(mount, flag);
    }

    public static void dismount(Entity e){
        e.q();
    }

    public static PathfinderGoalSelector getGoalSelector(EntityInsentient entityInsentient){
        return entityInsentient.bS;
    }

    public static PathfinderGoalSelector getTargetSelector(EntityInsentient entityInsentient){
        return entityInsentient.bT;
    }

    public static UUID getID(Entity e) {
        return e.cs();
    }

    public static NavigationAbstract getNavigation(EntityInsentient entityInsentient){
        return entityInsentient.E();
    }

    public static boolean isSpectator(Entity e){
        return e.B_();
    }

    public static double distanceToSqr(Entity e, Entity e1){
        return e.f(e1);
    }

    public static float pathFindingMalus(EntityInsentient entityInsentient, PathType pathtype){
        return entityInsentient.a(pathtype);
    }

    public static void setPathFindingMalus(EntityInsentient entityInsentient, PathType pathtype, float malus){
        entityInsentient.a(pathtype, malus);
    }

    public static ControllerLook getLookController(EntityInsentient e){
        return e.A();
    }

    public static Entity getLeashHolder(EntityInsentient e){
        return e.fD();
    }

    public static boolean isLeashed(EntityInsentient e){
        return e.fC();
    }

    public static boolean isPassenger(Entity e){
        return e.bP();
    }

    public static int getHeadRotSpeed(EntityInsentient entityInsentient){
        return entityInsentient.X();
    }

    public static BlockPosition getBlockPosition(Entity e){
        return e.df();
    }

    public static double getX(Entity e){
        return e.dk();
    }

    public static double getZ(Entity e){
        return e.dq();
    }

    public static float getYRot(Entity ent){
        return ent.dv();
    }

    public static float getXRot(Entity ent){
        return ent.dx();
    }

    public static World getWorld(Entity ent){
        return ent.s;
    }

    public static void moveTo(Entity ent, double x, double y, double z, float yRot, float xRot){
        ent.a(x, y, z, yRot, xRot);
    }

    public static AxisAlignedBB getBoundingBox(Entity ent){
        return ent.cD();
    }

    /**
     * The argument is never read: every entity gets the same static generator, so values drawn for
     * one mob advance the sequence for all others.
     */
    public static Random getRandom(EntityLiving el){
        return random;
    }

    public static void setTarget(EntityInsentient entityInsentient, EntityLiving target) {
        entityInsentient.h(target);
    }

    /**
     * Unlike its neighbours this goes through getBukkitYaw rather than a raw game member.
     */
    public static float getHeadRotY(EntityLiving living){
        return living.getBukkitYaw();
    }

    public static int getMaxHeadRotX(EntityInsentient living){
        return living.V();
    }

    public static Vec3D getPosition(Entity e){
        return e.dd();
    }

    public static Vec3D getLookAngle(Entity e){
        return e.bB();
    }

    public static float getWalkDist(Entity e){
        return e.I;
    }

    public static EntityLiving getLastHitByMob(EntityLiving living) {
        return living.bX;
    }

    public static boolean isInWaterOrBubbleColumn(Entity e){
        return e.aY();
    }

    public static boolean isOnGround(Entity e){
        return e.az();
    }

    public static IChatBaseComponent getDisplayName(Entity e) {
        return e.C_();
    }

    public static void setFoxSitting(EntityFox fox, boolean val) {
        fox.v(val);
    }

    /**
     * Takes the angerable interface rather than an entity class, so any mob implementing it can be
     * passed.
     */
    public static void forgetCurrentTargetAndRefreshUniversalAnger(IEntityAngerable angry) {
        angry.J_();
    }


    public static void setPolarStanding(EntityPolarBear bear, boolean val){
        bear.v(val);
    }

    public static boolean isPolarBearStanding(EntityPolarBear bear){
        return bear.fM();
    }

    /**
     * Reads the current standing flag and writes its opposite, so two calls in a row leave the
     * bear as it started.
     */
    public static void toggleStandingBear(EntityPolarBear bear){
        setPolarStanding(bear, !isPolarBearStanding(bear));
    }

    public static void setPersistanceRequired(EntityInsentient insentient) {
        insentient.fh();
    }

    /**
     * The Bukkit stack is turned into a game-side copy with asNMSCopy before the check, so the
     * caller's stack is not touched.
     */
    public static boolean isFood(EntityAnimal animal, ItemStack stack) {
        return animal.n(CraftItemStack.asNMSCopy(stack));
    }

    public static void pandaRoll(EntityPanda panda, boolean val) {
        panda.z(val);
    }

    /**
     * removeWildGoals feeds selectors from getGoalSelector and getTargetSelector into this and
     * then calls removeIf and clear on the set it returns.
     */
    public static Set<PathfinderGoalWrapped> getGoalSet(PathfinderGoalSelector goalSelector) {
        return goalSelector.b();
    }
}
