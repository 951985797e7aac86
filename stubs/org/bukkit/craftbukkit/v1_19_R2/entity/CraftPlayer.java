// Stand-in for the server's Bukkit view of a player; an op holds every permission.
package org.bukkit.craftbukkit.v1_19_R2.entity;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode mode = GameMode.SURVIVAL;
    private boolean op;

    public CraftPlayer(EntityPlayer player) { super(player); }

    @Override public EntityPlayer getHandle() { return (EntityPlayer) entity; }
    public GameMode getGameMode() { return mode; }
    public void setGameMode(GameMode mode) { this.mode = mode; }
    public PlayerInventory getInventory() { return inventory; }
    public void setOp(boolean op) { this.op = op; }
    /**
     * Even permissions that default to false pass for an op here, unlike the server.
     */
    @Override public boolean hasPermission(String name) { return op; }
}
