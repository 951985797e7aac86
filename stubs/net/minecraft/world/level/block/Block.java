// Stand-in for the server's block type.
package net.minecraft.world.level.block;

public class Block {
    public static final Block AIR = new Block(false), STONE = new Block(true);
    public final boolean solid;

    public Block(boolean solid) { this.solid = solid; }
}
