/*
 * Handles Bukkit events through the shared name-keyed cosmonauts map. Login and quit add and
 * remove a player's history. Snowball throws push the player and mark them flying. A kick for
 * flying is cancelled while any flag is true. Fall damage is recomputed from recently sampled
 * movement rather than from fall distance.
 */
package vallazo;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

class PlayerListener implements Listener {
    private VallaZo plugin;

    public PlayerListener(
            VallaZo plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onLogin(PlayerLoginEvent e) {
        VallaZo.cosmonauts.put(e.getPlayer().getName(), new Cosmonaut(e.getPlayer().getName()));
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onQuit(PlayerQuitEvent e) {
        VallaZo.cosmonauts.remove(e.getPlayer().getName());
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerKickForFlying(PlayerKickEvent e) {
        if (e.getReason().equalsIgnoreCase("Flying is not enabled on this server")) {
            // Any true left in the list means a throw has happened since the flags were last
            // removed on landing or cleared by the reset task.
            if (VallaZo.cosmonauts.get(e.getPlayer().getName()).getFlyingList().contains(true)) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onPlayerFallDamageEvent(EntityDamageEvent e) {
        EntityDamageEvent.DamageCause type = e.getCause();
        if (type == EntityDamageEvent.DamageCause.FALL){
            if (e.getEntity() instanceof Player) {
                Player p = (Player) e.getEntity();
                int ticks = 1;
                // Index 1 is the middle of three samples taken ten ticks apart, so it is null
                // until at least two samples exist.
                if (VallaZo.cosmonauts.get(p.getName()).getL(2-ticks) == null) {
                    return;
                }
                // Positive while falling: the older Y minus the current Y.
                double yVelocity = ((VallaZo.cosmonauts.get(p.getName()).getL(2-ticks).getY()-p.getLocation().getY())/ticks);
                double xVelocity = Math.abs((VallaZo.cosmonauts.get(p.getName()).getL(2-ticks).getX()-p.getLocation().getX())/ticks);
                double zVelocity = Math.abs((VallaZo.cosmonauts.get(p.getName()).getL(2-ticks).getZ()-p.getLocation().getZ())/ticks);
                double vHoriz = Math.sqrt(Math.pow(xVelocity, 2)+ Math.pow(zVelocity, 2));
                // Pitch of the drop in degrees, near 90 for a straight fall and smaller with more
                // sideways motion.
                double pitch = Math.toDegrees(Math.atan(yVelocity/vHoriz));
                // For example, a drop of 10 with 10 sideways gives pitch 45 and (int)(7 * 65 /
                // 100) = 4.
                int damage =(int) (yVelocity - 3.0);
                // A yVelocity of 6 at pitch 90 gives (int)(3 * 110 / 100) = 3. Drops of about 3
                // blocks or less give no damage.
                damage = (int) ((damage * (pitch + 20)) / 100.0);
                if(!e.isCancelled()){
                    e.setDamage(Math.max(damage, 0));
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerThrowSnowball(ProjectileLaunchEvent e) {
        if (e.getEntity().getShooter() instanceof Player) {
            Player p = (Player) e.getEntity().getShooter();
            if (e.getEntity() instanceof Snowball) {
                VallaZo.cosmonauts.get(p.getName()).addFlying(true);
                double yaw = Math.toRadians(p.getLocation().getYaw() + 90);
                double pitch = Math.toRadians(-p.getLocation().getPitch());

                // push the player opposite to the throw direction
                yaw = -yaw;
                pitch = -pitch;

                double v = 0.5;

                // Horizontal components scale by cos(pitch), so a steep throw pushes mostly
                // vertically; at pitch 0 the horizontal push is 0.5.
                double x = -v * Math.cos(yaw) * Math.cos(pitch);
                double y = Math.sin(pitch);
                double z = v * Math.sin(yaw) * Math.cos(pitch);
                // Upward pushes are scaled by 0.5, downward ones by only 0.25.
                v = (y > 0) ? 0.5 : 0.25;
                y *= v;
                // The push adds to the current velocity instead of replacing it, so repeated
                // throws build speed.
                double curVX = p.getVelocity().getX();
                double curVY = p.getVelocity().getY();
                double curVZ = p.getVelocity().getZ();
                if (p.isInsideVehicle()) {
                    p.getVehicle().setVelocity(new Vector(curVX + x, curVY + y, curVZ + z));
                } else {
                    p.setVelocity(new Vector(curVX + x, curVY + y, curVZ + z));
                }
                p.getInventory().addItem(new ItemStack(332, 1));
                // Resetting fall distance stops the server's own fall tally from carrying over
                // from before the throw.
                p.setFallDistance(0);
            }
        }
    }
}
