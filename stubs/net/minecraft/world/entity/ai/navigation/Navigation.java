// Stand-in for the server's ground navigation.
package net.minecraft.world.entity.ai.navigation;

public class Navigation extends NavigationAbstract {
}
