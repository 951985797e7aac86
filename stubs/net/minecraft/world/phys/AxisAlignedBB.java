// Stand-in for the server's bounding box (min x, y, z, max x, y, z).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPosition;

public record AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
    public AxisAlignedBB a(BlockPosition p) {
        return new AxisAlignedBB(a + p.u(), b + p.v(), c + p.w(), d + p.u(), e + p.v(), f + p.w());
    }
}
