/*
 * Thin accessors for a player's network connection, creative mode and crouching state.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.network.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class PlayerHelper {
    public static PlayerConnection getConnection(EntityPlayer player){
        return player.b;
    }

    public static boolean isCreative(Player player){
        // Only CREATIVE counts; survival, adventure and spectator all return false.
        return player.getGameMode() == GameMode.CREATIVE;
    }

    public static boolean isCrouching(EntityPlayer entityPlayer) {
        return entityPlayer.bQ();
    }
}
