// Stand-in for the server's goal entry in a selector.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalWrapped {
    private final PathfinderGoal goal;
    boolean running;

    public PathfinderGoalWrapped(PathfinderGoal goal) { this.goal = goal; }

    public PathfinderGoal k() { return goal; }
}
