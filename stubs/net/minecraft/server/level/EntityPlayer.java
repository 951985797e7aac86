// Stand-in for the server's player entity.
package net.minecraft.server.level;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.level.World;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_19_R2.entity.CraftPlayer;

public class EntityPlayer extends EntityLiving {
    public final PlayerConnection b = new PlayerConnection();
    public final String name;
    /**
     * Crouching is a plain field here that the tests set directly; on a real server it follows the
     * player's pose.
     */
    public boolean crouching;

    public EntityPlayer(World world, String name) { super(world); this.name = name; }

    public boolean bQ() { return crouching; }
    @Override public boolean B_() { return getBukkitEntity().getGameMode() == GameMode.SPECTATOR; }
    @Override public IChatBaseComponent C_() { return IChatBaseComponent.b(name); }
    @Override public CraftPlayer getBukkitEntity() { return (CraftPlayer) super.getBukkitEntity(); }
}
