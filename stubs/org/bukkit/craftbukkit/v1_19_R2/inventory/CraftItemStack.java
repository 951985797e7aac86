// Stand-in for the server's item stack conversion.
package org.bukkit.craftbukkit.v1_19_R2.inventory;

import net.minecraft.world.item.ItemStack;

public class CraftItemStack {
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack stack) {
        return stack == null ? ItemStack.b : new ItemStack(stack.getType(), stack.getAmount());
    }
}
