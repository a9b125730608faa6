// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    /**
     * This is set directly here; Bukkit entities are moved with teleport.
     */
    public Location location = new Location(0, 0, 0, 0, 0);
    private Vector velocity = new Vector(0, 0, 0);

    public Location getLocation() {
        Location l = location;
        return new Location(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector v) {
        velocity = v;
    }
}
