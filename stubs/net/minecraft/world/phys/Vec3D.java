// Stand-in for the server's vector.
package net.minecraft.world.phys;

public class Vec3D {
    public final double c, d, e;

    public Vec3D(double x, double y, double z) { c = x; d = y; e = z; }

    public Vec3D e(Vec3D o) { return new Vec3D(c + o.c, d + o.d, e + o.e); }
    public Vec3D a(double f) { return new Vec3D(c * f, d * f, e * f); }
}
