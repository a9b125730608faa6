/*
 * Loads the plugin from target/classes into a fresh stub server before each test, fires events
 * through the stub PluginManager and moves time with the scheduler's advance. Assertions read
 * VallaZo's static cosmonauts map, which is keyed by player name, and each Cosmonaut's histories.
 * JUnit makes a new instance per test, so the server and player are fresh each time, but VallaZo's
 * statics are reset by hand.
 */
package vallazo;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class VallaZoTest {
    static final String FLYING = "Flying is not enabled on this server";
    Server server = new Server();
    Player p = new Player("Ann");

    @Before
    public void enable() throws Exception {
        // Plugin state is static and outlives each test; PID goes back to -1 so the first test can
        // see enabling change it.
        VallaZo.cosmonauts.clear();
        VallaZo.PID = -1;
        server.ground = 64;
        Bukkit.setServer(server);
        p.location = new Location(0, 70, 0, 0, 0);
        // Ann is added before loading so she is online when onEnable runs; the first test expects
        // her entry with no login event.
        server.players.add(p);
        server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    <E extends Event> E call(E e) throws Exception {
        server.getPluginManager().callEvent(e);
        return e;
    }

    Cosmonaut ann() {
        return VallaZo.cosmonauts.get("Ann");
    }

    boolean kickCancelled(String reason) throws Exception {
        return call(new PlayerKickEvent(p, reason)).isCancelled();
    }

    @Test
    public void enableGivesOnlinePlayersEntriesAndSchedulesSampling() {
        assertNotNull(ann());
        assertNotEquals(-1, VallaZo.PID);
    }

    @Test
    public void loginGivesFreshEntryAndQuitRemovesIt() throws Exception {
        ann().addFlying(true);
        call(new PlayerLoginEvent(p));
        assertTrue(ann().getFlyingList().isEmpty());
        call(new PlayerQuitEvent(p));
        assertNull(ann());
    }

    @Test
    public void throwPushesAwayFromLook() throws Exception {
        p.location = new Location(0, 70, 0, 0, 30);
        p.setVelocity(new Vector(1, 0, 0));
        p.fallDistance = 5;
        call(new ProjectileLaunchEvent(new Snowball(p)));
        Vector v = p.getVelocity();
        // Expected: x keeps the starting 1, y = 0.5·sin 30° = 0.25, z = -0.5·cos 30° ≈ -0.433.
        assertEquals(1, v.getX(), 1e-9);
        assertEquals(0.25, v.getY(), 1e-9);
        assertEquals(-0.5 * Math.cos(Math.toRadians(30)), v.getZ(), 1e-9);
        assertEquals(332, p.getInventory().items.get(0).type);
        assertEquals(1, p.getInventory().items.get(0).amount);
        assertEquals(0, p.fallDistance, 0);
        assertTrue(ann().getFlying(0));
    }

    @Test
    public void throwBranches() throws Exception {
        p.location = new Location(0, 70, 0, 0, -90);
        call(new ProjectileLaunchEvent(new Snowball(p)));
        assertEquals(-0.25, p.getVelocity().getY(), 1e-9);
        // With a vehicle set, the vehicle is expected to take the push (-0.5 on Y) and the player
        // to keep the earlier -0.25.
        p.vehicle = new Entity();
        call(new ProjectileLaunchEvent(new Snowball(p)));
        assertEquals(-0.5, p.vehicle.getVelocity().getY(), 1e-9);
        assertEquals(-0.25, p.getVelocity().getY(), 1e-9);
        // A plain Projectile, not a Snowball, should change nothing: two items and two flying
        // entries remain from the two snowball throws.
        call(new ProjectileLaunchEvent(new Projectile(p)));
        assertEquals(2, p.getInventory().items.size());
        assertEquals(2, ann().getFlyingList().size());
    }

    @Test
    public void flyingKickCancelledOnlyWhileThrowRecorded() throws Exception {
        assertFalse(kickCancelled(FLYING));
        call(new ProjectileLaunchEvent(new Snowball(p)));
        assertTrue(kickCancelled(FLYING.toUpperCase()));
        assertFalse(kickCancelled("Spam"));
    }

    @Test
    public void fallDamageFromSampledMovement() throws Exception {
        // At tick 60, with only the first sample taken, damage 10 is expected to stay unchanged.
        server.getScheduler().advance(60);
        assertEquals(10, call(new EntityDamageEvent(p, DamageCause.FALL, 10)).getDamage(), 0);
        server.getScheduler().advance(10);
        // The move comes after advance, so the samples up to tick 70 saw Y 70; at Y 64, damage 10
        // should drop to 3.
        p.location = new Location(0, 64, 0, 0, 0);
        assertEquals(3, call(new EntityDamageEvent(p, DamageCause.FALL, 10)).getDamage(), 0);
        EntityDamageEvent cancelled = new EntityDamageEvent(p, DamageCause.FALL, 10);
        cancelled.setCancelled(true);
        assertEquals(10, call(cancelled).getDamage(), 0);
        assertEquals(10, call(new EntityDamageEvent(p, DamageCause.LAVA, 10)).getDamage(), 0);
    }

    @Test
    public void timerSamplesAndGroundEndsOldestFlying() throws Exception {
        p.location = new Location(0, 64, 0, 0, 0);
        ann().addFlying(true);
        ann().addFlying(true);
        ann().addFlying(false);
        // Tick 59: the first sample is not yet due, so no location is stored and all three entries
        // stay.
        server.getScheduler().advance(59);
        assertNull(ann().getL(0));
        assertEquals(3, ann().getFlyingList().size());
        // Tick 60: first sample; with Ann standing on the ground, the oldest entry is expected to
        // go, 3 to 2.
        server.getScheduler().advance(1);
        assertNotNull(ann().getL(0));
        assertEquals(2, ann().getFlyingList().size());
        server.getScheduler().advance(9);
        assertEquals(2, ann().getFlyingList().size());
        // Tick 70 is the next sample, still on the ground: the head left is the false entry added
        // last.
        server.getScheduler().advance(1);
        assertEquals(false, ann().getFlying(0));
        p.location = new Location(0, 70, 0, 0, 0);
        server.getScheduler().advance(10);
        assertEquals(1, ann().getFlyingList().size());
    }

    @Test
    public void flyingResetEmptiesListsAfterItsPeriod() throws Exception {
        call(new ProjectileLaunchEvent(new Snowball(p)));
        // 1199 ticks after the throw, the entry still cancels the kick; at tick 1200 the reset
        // must have emptied it.
        server.getScheduler().advance(1199);
        assertTrue(kickCancelled(FLYING));
        server.getScheduler().advance(1);
        assertFalse(kickCancelled(FLYING));
    }

    @Test
    public void cosmonautHistoryRules() {
        Cosmonaut c = new Cosmonaut("Bo");
        assertEquals(0, c.getV(0).getY(), 0);
        for (int i = 1; i <= 4; i++) {
            c.addV(new Vector(0, i, 0));
        }
        // Four adds of Y 1 to 4 leave index 0 at 2, consistent with only the latest three being
        // kept, oldest first.
        assertEquals(2, c.getV(0).getY(), 0);
        c.addV(null);
        assertEquals(4, c.getV(2).getY(), 0);
        c.addFlying(true);
        // Removing index 1 from a one-entry list must do nothing, leaving size 1.
        c.removeFlying(1);
        assertEquals(1, c.getFlyingList().size());
    }
}
