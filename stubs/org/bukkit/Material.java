// Stand-in for the Bukkit API's item types, those this plug-in uses.
package org.bukkit;

public enum Material { AIR, SWEET_BERRIES, GLOW_BERRIES, COD, SALMON, BAMBOO, BEEF, BONE }
