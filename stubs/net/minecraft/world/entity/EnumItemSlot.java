// Stand-in for the server's equipment slots; a is the main hand.
package net.minecraft.world.entity;

public enum EnumItemSlot { a }
