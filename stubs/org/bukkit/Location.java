// Stand-in for the Bukkit API's location.
package org.bukkit;

public record Location(World world, double getX, double getY, double getZ, float getYaw, float getPitch) {
}
