// Stand-in for the Bukkit API's world.
package org.bukkit;

import java.util.UUID;

public interface World {
    UUID getUID();
}
