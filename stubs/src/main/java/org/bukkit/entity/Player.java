// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

/**
 * Bukkit's Player is an interface; here it is a class made from a name.
 */
public class Player extends Entity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public Entity vehicle;
    public float fallDistance;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setFallDistance(float d) {
        fallDistance = d;
    }
}
