// Example host: plays the server's part with the Bukkit stand-in in stubs/ and drives each job of the plug-in once.
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        // Location.getBlock calls blocks at Y 64 and above empty, so 64 is the lowest open layer
        // over solid ground.
        server.ground = 64;
        Bukkit.setServer(server);
        PluginManager pm = server.getPluginManager();
        // args[0] is a directory or jar holding plugin.yml, which names the main class; the plugin
        // is enabled during loading.
        pm.loadPlugin(new File(args[0]));
        Player p = new Player("Ann");
        // Pitch 60 points the view downward, as the printed label says.
        p.location = new Location(0, 64, 0, 0, 60);
        pm.callEvent(new PlayerLoginEvent(p));
        server.players.add(p);

        pm.callEvent(new ProjectileLaunchEvent(new Snowball(p)));
        Vector v = p.getVelocity();
        // get(0) assumes the throw left an item in the inventory; an empty list throws
        // IndexOutOfBoundsException.
        System.out.printf("throw looking down: velocity %.3f, %.3f, %.3f; items %d of type %d%n",
                v.getX(), v.getY(), v.getZ(), p.getInventory().items.size(), p.getInventory().items.get(0).type);

        // Y 70 lies six above the ground, so any block check during the next 80 ticks finds air.
        p.location = new Location(0, 70, 0, 0, 60);
        server.getScheduler().advance(80);
        PlayerKickEvent kick = new PlayerKickEvent(p, "Flying is not enabled on this server");
        pm.callEvent(kick);
        System.out.println("flying kick after 80 ticks in the air, cancelled: " + kick.isCancelled());

        // 80 plus 1120 brings the scheduler to tick 1200.
        server.getScheduler().advance(1120);
        // The same event object is reused and its flag persists, so it is cleared to get a fresh
        // result.
        kick.setCancelled(false);
        pm.callEvent(kick);
        System.out.println("flying kick at tick 1200, after the flying reset, cancelled: " + kick.isCancelled());

        p.location = new Location(0, 64, 0, 0, 60);
        EntityDamageEvent fall = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL, 10);
        pm.callEvent(fall);
        System.out.println("fall from Y 70 to Y 64, damage: " + fall.getDamage());

        pm.callEvent(new PlayerQuitEvent(p));
    }
}
