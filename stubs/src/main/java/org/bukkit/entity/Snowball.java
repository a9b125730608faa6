// Stand-in for the Bukkit server API.
package org.bukkit.entity;

public class Snowball extends Projectile {
    public Snowball(Entity shooter) {
        super(shooter);
    }
}
