// Stand-in for the Bukkit API's entity teleport event.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityTeleportEvent extends Event {
    private Location to;
    private boolean cancelled;

    /**
     * The entity and origin are dropped, unlike Bukkit, which keeps both.
     */
    public EntityTeleportEvent(Entity entity, Location from, Location to) { this.to = to; }

    public Location getTo() { return to; }
    public void setTo(Location to) { this.to = to; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
