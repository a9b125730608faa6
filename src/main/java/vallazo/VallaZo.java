/*
 * Plugin entry point: enabling registers the listeners, creates a history for players already
 * online, and starts two repeating tasks. The sampler records each player's velocity and location
 * every 10 ticks after a 60-tick delay. The flying reset task clears the flags every 1200 ticks.
 */
package vallazo;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class VallaZo extends JavaPlugin  {

    public static ArrayList<String> players = new ArrayList<String>();
    /**
     * Shared by all listeners and tasks and keyed by player name; entries are created on login or
     * enable and removed on quit.
     */
    public static HashMap<String, Cosmonaut> cosmonauts = new HashMap<String, Cosmonaut>();
    public static int PID = -1;
    @SuppressWarnings("unused")
	private int PID2 = -1;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        getServer().getPluginManager().registerEvents(new NegativeChargeListener(this), this);
        // Players online when the plugin is enabled fire no login event, so they get a history
        // here.
        for(Player p : Bukkit.getServer().getOnlinePlayers()){
            if(!cosmonauts.containsKey(p.getName())){
                cosmonauts.put(p.getName(), new Cosmonaut(p.getName()));
            }
        }
        startTimer();
    }

    @Override
    public void onDisable() {
    }
    public void startTimer(){
        Runnable sampleTask = new Runnable(){
            public void run() {
                Player[] onlinePlayers = Bukkit.getServer().getOnlinePlayers();
                for(int i=0; i<onlinePlayers.length; i++){
                    if(cosmonauts.containsKey(onlinePlayers[i].getName())){
                        Player p = onlinePlayers[i];
                        cosmonauts.get(p.getName()).addV(p.getVelocity());
                        cosmonauts.get(p.getName()).addL(p.getLocation());
                        // standing on a block ends the oldest flying entry
                        if(!p.getLocation().add(new Vector(0,-1,0)).getBlock().isEmpty()){
                            cosmonauts.get(onlinePlayers[i].getName()).removeFlying(0);
                        }
                    }
                }
            }
        };
        PID = getServer().getScheduler().scheduleSyncRepeatingTask(this, sampleTask, 60L, 10L);
        PID2 = getServer().getScheduler().scheduleSyncRepeatingTask(this, new FlyingResetTask(this), 1200L, 1200L);
    }
}
