// Stand-in for the server's world: its entities, stone below y 64 and air above unless a block is set.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.IBlockData;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_19_R2.CraftServer;
import org.bukkit.craftbukkit.v1_19_R2.CraftWorld;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPosition, Block> blocks = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final CraftServer server;
    private final CraftWorld world = new CraftWorld();

    public World(CraftServer server) { this.server = server; server.worlds.add(this); }

    public CraftWorld getWorld() { return world; }
    public CraftServer getCraftServer() { return server; }

    public IBlockData a_(BlockPosition pos) {
        return new IBlockData(blocks.getOrDefault(pos, pos.v() < 64 ? Block.STONE : Block.AIR));
    }

    /**
     * Only blocks are checked here; the server's check also counts entities and the world border.
     */
    public boolean a(Entity entity, AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.a()); x < Math.ceil(box.d()); x++)
            for (int y = (int) Math.floor(box.b()); y < Math.ceil(box.e()); y++)
                for (int z = (int) Math.floor(box.c()); z < Math.ceil(box.f()); z++)
                    if (a_(new BlockPosition(x, y, z)).b().solid) return false;
        return true;
    }
}
