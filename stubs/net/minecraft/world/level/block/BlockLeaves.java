// Stand-in for the server's leaves block.
package net.minecraft.world.level.block;

public class BlockLeaves extends Block {
    public BlockLeaves() { super(true); }
}
