// Stand-in for the server's fox.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.ai.goal.PathfinderGoalAvoidTarget;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

import org.bukkit.Material;

public class EntityFox extends EntityAnimal {
    public boolean sitting;
    private ItemStack mouth = ItemStack.b;

    public EntityFox(World world) { super(world); bS.a(3, new PathfinderGoalAvoidTarget(this)); }

    @Override public boolean n(ItemStack s) { return s.type() == Material.SWEET_BERRIES || s.type() == Material.GLOW_BERRIES; }
    public void v(boolean sitting) { this.sitting = sitting; }
    /**
     * Any slot gives the mouth item here; the server keeps other slots apart.
     */
    public ItemStack c(EnumItemSlot slot) { return mouth; }
    public void setItemSlot(EnumItemSlot slot, ItemStack stack, boolean silent) { mouth = stack; }
    private void o(ItemStack stack) { if (stack.count() > 0) s.drops.add(stack); }
}
