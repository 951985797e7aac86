// Stand-in for the Bukkit API's player inventory: the main hand only.
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack mainHand;

    public ItemStack getItemInMainHand() { return mainHand; }
    public void setItemInMainHand(ItemStack stack) { mainHand = stack; }
}
