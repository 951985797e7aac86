// Stand-in for the server's path node types: a blocked, b open, c walkable.
package net.minecraft.world.level.pathfinder;

public enum PathType { a, b, c, d, e, f, g, h, i }
