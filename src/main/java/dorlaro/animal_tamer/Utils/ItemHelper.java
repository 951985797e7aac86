/*
 * Small item-stack helpers: a display-name lookup on the game-side stack and count-based checks
 * and edits on Bukkit stacks.
 */
package dorlaro.animal_tamer.Utils;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.world.item.ItemStack;

import org.bukkit.Material;

public class ItemHelper {

    public static IChatBaseComponent getDisplayName(ItemStack stack){
        return stack.x();
    }

    public static boolean isEmpty(org.bukkit.inventory.ItemStack stack){
        // A null stack counts as empty, as does one whose amount is zero.
        return stack == null || stack.getAmount() == 0;
    }

    public static Material getItem(org.bukkit.inventory.ItemStack stack){
        return stack.getType();
    }

    public static void shrink(org.bukkit.inventory.ItemStack stack, int amount){
        // Writes the count minus amount as given, so a stack of 3 shrunk by 1 is set to 2.
        stack.setAmount(stack.getAmount() - amount);
    }
}
