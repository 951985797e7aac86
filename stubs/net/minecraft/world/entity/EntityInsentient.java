// Stand-in for the server's mob: goals, navigation, look, leash, target.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.control.ControllerLook;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.Navigation;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.level.World;
import net.minecraft.world.level.pathfinder.PathType;

/**
 * Unset path types give 0 here, unlike the server, which falls back to each type's own default
 * malus.
 */
public class EntityInsentient extends EntityLiving {
    public final PathfinderGoalSelector bS = new PathfinderGoalSelector(), bT = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new Navigation();
    private final ControllerLook look = new ControllerLook();
    private final Map<PathType, Float> malus = new EnumMap<>(PathType.class);
    public Entity leashHolder;
    public EntityLiving target;
    public boolean persistent;

    public EntityInsentient(World world) { super(world); }

    public NavigationAbstract E() { return navigation; }
    public ControllerLook A() { return look; }
    public float a(PathType type) { return malus.getOrDefault(type, 0.0F); }
    public void a(PathType type, float value) { malus.put(type, value); }
    public Entity fD() { return leashHolder; }
    public boolean fC() { return leashHolder != null; }
    public int X() { return 10; }
    public int V() { return 40; }
    public void h(EntityLiving target) { this.target = target; }
    public void fh() { persistent = true; }
}
