// Stand-in for the server's block position (x, y, z).
package net.minecraft.core;

public record BlockPosition(int u, int v, int w) {
    public BlockPosition c() { return new BlockPosition(u, v - 1, w); }
    public BlockPosition b(BlockPosition o) { return new BlockPosition(u - o.u, v - o.v, w - o.w); }
    public BlockPosition j() { return new BlockPosition(u, v, w); }
}
