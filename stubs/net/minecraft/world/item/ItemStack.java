// Stand-in for the server's item stack.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.network.chat.IChatBaseComponent;

import org.bukkit.Material;

public record ItemStack(Material type, int count) {
    public static final ItemStack b = new ItemStack(Material.AIR, 0);

    /**
     * SWEET_BERRIES shows as Sweet Berries; the server shows translated names.
     */
    public IChatBaseComponent x() {
        return IChatBaseComponent.b(Arrays.stream(type.name().toLowerCase().split("_"))
                .map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
    }
}
