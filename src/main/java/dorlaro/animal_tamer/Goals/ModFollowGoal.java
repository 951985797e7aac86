/*
 * Makes a mob go after its owner while its EntityData state is FOLLOWING, by pathing toward the
 * owner or by jumping near the owner when far away. a() looks up the owner and caches it in the
 * owner field, which b(), e() and the teleport helpers then read, so they rely on a() having
 * returned true first. c() saves the current PathType.i malus into oldWaterCost and sets it to
 * zero, and d() restores it and clears the owner. e() acts every tenth call: at 12 blocks or more
 * it tries up to ten random spots around the owner, otherwise it paths toward the owner at
 * followSpeed. Each teleport fires a Bukkit EntityTeleportEvent, which can cancel the move or
 * change the destination.
 */
package dorlaro.animal_tamer.Goals;

import dorlaro.animal_tamer.ModHelper;
import dorlaro.animal_tamer.Registry.EntityData;
import dorlaro.animal_tamer.Utils.EPosition;
import dorlaro.animal_tamer.Utils.EntityHelper;
import dorlaro.animal_tamer.Utils.WorldHelper;

import java.util.EnumSet;

import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.navigation.Navigation;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.ai.navigation.NavigationFlying;
import net.minecraft.world.level.World;
import net.minecraft.world.level.block.BlockLeaves;
import net.minecraft.world.level.block.state.IBlockData;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfinderNormal;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_19_R2.entity.CraftEntity;
import org.bukkit.event.entity.EntityTeleportEvent;

public class ModFollowGoal extends PathfinderGoal implements IModGoal {
    private final EntityInsentient self;
    private Entity owner;
    private final World world;
    private final double followSpeed;
    private final NavigationAbstract navigator;
    /**
     * Counts e() calls down to the next path or teleport attempt; c() resets it to 0 so the first
     * e() after starting acts at once.
     */
    private int timeToRecalcPath;
    private final float maxDist;
    private final float minDist;
    /**
     * Malus for PathType.i saved by c() and written back by d().
     */
    private float oldWaterCost;
    /**
     * When false, targets whose block state checked in isTeleportFriendly is a BlockLeaves are
     * refused.
     */
    private final boolean teleportToLeaves;

    public ModFollowGoal(EntityInsentient self, double speed, float minDist, float maxDist, boolean teleportToLeaves) {
        this.self = self;
        this.world = self.s;
        this.followSpeed = speed;
        this.navigator = EntityHelper.getNavigation(self);
        this.minDist = minDist;
        this.maxDist = maxDist;
        this.teleportToLeaves = teleportToLeaves;
        this.a(EnumSet.of(Type.b, Type.a));
        // Only Navigation and NavigationFlying navigators are accepted; any other type makes
        // construction fail with IllegalArgumentException.
        if (!(this.navigator instanceof Navigation) && !(this.navigator instanceof NavigationFlying)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    @Override
    public boolean a() {
        EntityData data = ModHelper.getData(self);
        if (data.getState() != EPosition.FOLLOWING) {
            return false;
        }
        Entity owner = data.getOwner((WorldServer) world);
        if (owner == null) {
            return false;
        } else if (EntityHelper.isSpectator(owner)) {
            return false;
        } else if (data.isStopped()) {
            return false;
        } else if (EntityHelper.distanceToSqr(self, owner) < this.minDist * this.minDist) {
            return false;
        } else {
            // Cached only on success, because the later methods read this field instead of looking
            // the owner up again.
            this.owner = owner;
            return true;
        }
    }


    @Override
    public boolean b() {
        EntityData data = ModHelper.getData(self);
        if (this.navigator.s()) {
            return false;
        } else if (data.getState() != EPosition.FOLLOWING) {
            return false;
        } else
            return !(EntityHelper.distanceToSqr(self, this.owner) <= this.maxDist * this.maxDist);
    }

    @Override
    public void c() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = EntityHelper.pathFindingMalus(this.self, PathType.i);
        EntityHelper.setPathFindingMalus(this.self, PathType.i, 0.0F);
    }

    @Override
    public void d() {
        this.owner = null;
        this.navigator.n();
        EntityHelper.setPathFindingMalus(this.self, PathType.i, this.oldWaterCost);
    }

    @Override
    public void e() {
        EntityHelper.getLookController(self).a(owner, 10.0F, EntityHelper.getHeadRotSpeed(self));
        // The counter goes from 0 to -1 on the first call, which acts and resets it to 10, so
        // later attempts come every ten calls.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 10;
            // Leashed mobs and mobs riding something are neither moved nor teleported.
            if (!EntityHelper.isLeashed(self) && !EntityHelper.isPassenger(self)) {
                // 144 is 12 squared, so the mob teleports once it is 12 blocks or more from the
                // owner.
                if (EntityHelper.distanceToSqr(this.self, this.owner) >= 144.0D) {
                    this.tryToTeleportNearEntity();
                } else {
                    this.navigator.a(this.owner, this.followSpeed);
                }
            }
        }
    }

    private void tryToTeleportNearEntity() {
        BlockPosition blockpos = EntityHelper.getBlockPosition(owner);
        // Up to ten random offsets around the owner's block, x and z in -3..3 and y in -1..1; it
        // returns at the first success and otherwise leaves the mob where it is.
        for (int i = 0; i < 10; ++i) {
            int dx = randomInt(-3, 3);
            int dy = randomInt(-1, 1);
            int dz = randomInt(-3, 3);
            if (this.teleportTo(blockpos.u() + dx, blockpos.v() + dy, blockpos.w() + dz)) {
                return;
            }
        }
    }
    
    private boolean teleportTo(int x, int y, int z) {
        // Rejects spots less than 2 blocks from the owner on both x and z, so the mob is not
        // placed on the owner.
        if (Math.abs(x - EntityHelper.getX(owner)) < 2.0D && Math.abs(z - EntityHelper.getZ(owner)) < 2.0D) {
            return false;
        }

        if (!this.isTeleportFriendly(new BlockPosition(x, y, z))) {
            return false;
        }
        CraftEntity entity = this.self.getBukkitEntity();
        // Adding 0.5 centres the mob on the block; its current yaw and pitch are kept.
        Location to = new Location(entity.getWorld(), x + 0.5, y, z + 0.5, EntityHelper.getYRot(this.self),
                EntityHelper.getXRot(this.self));
        EntityTeleportEvent event = new EntityTeleportEvent(entity, entity.getLocation(), to);
        EntityHelper.getWorld(self).getCraftServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }

        // The destination is read back from the event because listeners may have changed it.
        to = event.getTo();
        EntityHelper.moveTo(self, to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
        this.navigator.n();
        return true;
    }

    @SuppressWarnings("deprecation")
    private boolean isTeleportFriendly(BlockPosition blockposition) {
        // All three checks must pass: the path type at a position derived from the target must
        // equal PathType.c, the block state at another derived position must not be BlockLeaves
        // unless teleportToLeaves is set, and the mob's bounding box, shifted by the offset
        // between the target and its current block position, must meet no collision.
        PathType pathtype = PathfinderNormal.a(this.world, blockposition.j());
        if (pathtype != PathType.c) {
            return false;
        } else {
            IBlockData iblockdata = WorldHelper.getBlockState(world, blockposition.c());
            if (!this.teleportToLeaves && iblockdata.b() instanceof BlockLeaves) {
                return false;
            } else {
                BlockPosition offset = blockposition.b(EntityHelper.getBlockPosition(self));
                return WorldHelper.noCollision(world, self, EntityHelper.getBoundingBox(self).a(offset));
            }
        }
    }

    private int randomInt(int min, int max) {
        // Inclusive range: randomInt(-3, 3) calls nextInt(7), which gives 0..6, then adds -3 to
        // get -3..3.
        return EntityHelper.getRandom(self).nextInt(max - min + 1) + min;
    }

}
