// Stand-in for the Bukkit API's player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity {
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    PlayerInventory getInventory();
}
