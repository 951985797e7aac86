// Stand-in for the server's ground path finder.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.World;

public class PathfinderNormal {
    /**
     * Only solidity counts, unlike the server.
     */
    public static PathType a(World world, BlockPosition pos) {
        if (world.a_(pos).b().solid) return PathType.a;
        return world.a_(pos.c()).b().solid ? PathType.c : PathType.b;
    }
}
