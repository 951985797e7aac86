// Stand-in for the server's animal; n() says whether the species eats the item.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

public class EntityAnimal extends EntityInsentient {
    public EntityAnimal(World world) { super(world); }

    public boolean n(ItemStack stack) { return false; }
}
