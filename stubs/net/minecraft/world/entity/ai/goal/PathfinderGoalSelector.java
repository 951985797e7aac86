// Stand-in for the server's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

    /**
     * The priority is ignored here, unlike the server, which ranks goals by it.
     */
    public void a(int priority, PathfinderGoal goal) { goals.add(new PathfinderGoalWrapped(goal)); }
    public Set<PathfinderGoalWrapped> b() { return goals; }

    public void tick() {
        for (PathfinderGoalWrapped w : goals) {
            if (w.running && !w.k().b()) {
                w.k().d();
                w.running = false;
            } else if (!w.running && w.k().a()) {
                w.k().c();
                w.running = true;
            }
            if (w.running) w.k().e();
        }
    }
}
