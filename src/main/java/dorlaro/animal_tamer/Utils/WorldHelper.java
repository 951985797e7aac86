/*
 * Lets callers read a block state and run a collision test on a World through descriptive method
 * names.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.World;
import net.minecraft.world.level.block.state.IBlockData;
import net.minecraft.world.phys.AxisAlignedBB;

/**
 * Every method forwards to exactly one member of the world.
 */
public class WorldHelper {
    public static IBlockData getBlockState(World world, BlockPosition pos){
        return world.a_(pos);
    }

    /**
     * The entity is passed along with the box, so the check is made for that entity.
     */
    public static boolean noCollision(World world, Entity e, AxisAlignedBB box){
        return world.a(e, box);
    }
}
