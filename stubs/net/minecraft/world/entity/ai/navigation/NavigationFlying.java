// Stand-in for the server's flying navigation.
package net.minecraft.world.entity.ai.navigation;

public class NavigationFlying extends NavigationAbstract {
}
