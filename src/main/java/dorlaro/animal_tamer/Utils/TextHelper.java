/*
 * Builds the action-bar texts shown to a player during taming, each prefixed with
 * Reference.colorCode and sent through ModHelper.actionBarMessage.
 */
package dorlaro.animal_tamer.Utils;

import dorlaro.animal_tamer.EPet;
import dorlaro.animal_tamer.ModHelper;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.craftbukkit.v1_19_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class TextHelper {

    public static void onTameText(EntityPlayer p, EntityLiving entity){
        // The color code is inserted again after the entity name so the trailing text starts with
        // the same prefix as the name.
        ModHelper.actionBarMessage(p, ModHelper.concat(Reference.colorCode, EntityHelper.getDisplayName(entity).getString(), Reference.colorCode, " is now tamed!"));
    }

    public static void onAttemptTame(EntityPlayer p, EPet pet){
        // A one-item Bukkit stack of the pet's tame item is built and copied to a game-side stack
        // only to read its display name.
        String message = ModHelper.concat(Reference.colorCode, "Tamable with ",
                ItemHelper.getDisplayName(CraftItemStack.asNMSCopy(new ItemStack(pet.tameItem))).getString());

        ModHelper.actionBarMessage(p, message);
    }

    public static void onTameFail(EntityPlayer p){
        ModHelper.actionBarMessage(p, ModHelper.concat(Reference.colorCode, "More food required!"));
    }
}
