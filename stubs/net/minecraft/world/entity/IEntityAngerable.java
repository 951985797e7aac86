// Stand-in for the server's angerable mob.
package net.minecraft.world.entity;

public interface IEntityAngerable {
    default void J_() { ((EntityInsentient) this).h(null); }
}
