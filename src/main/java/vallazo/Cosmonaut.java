/*
 * Keeps a per-player rolling history of recent locations, velocities and flying flags, filled by
 * the plugin's periodic sampler and snowball handler and read by the listeners. Each add appends
 * at the end and drops index 0 once the list grows past STORESIZE, so index 0 is the oldest sample
 * and the last index the newest.
 */
package vallazo;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Cosmonaut {
	/**
	 * Cap on each history list; with 3, a fourth add evicts the oldest entry.
	 */
	int STORESIZE = 3;
	@SuppressWarnings("unused")
    private Player player;
    @SuppressWarnings("unused")
    private String playerName;
    @SuppressWarnings("unused")
	private double speed;
    private long lastThrowTime;
    private ArrayList<Location> prevLocs = new ArrayList<Location>();
    private ArrayList<Vector> prevVect = new ArrayList<Vector>();
    private ArrayList<Boolean> flying = new ArrayList<Boolean>();
    public boolean MagnetMode = false;
    public void setMagnetMode(Boolean b){
    	this.MagnetMode = b;
    }
    public boolean getMagnetMode(){
    	return MagnetMode;
    }
    public Cosmonaut(String pName) {
    	this.playerName = pName;
    }
    public void addL(Location L){
    	prevLocs.add(L);
    	if(prevLocs.size() > STORESIZE){
    		prevLocs.remove(0);
    	}
    }
    /**
     * Returns null for an index past the current size, so callers must check before use; a stored
     * null falls back to the next older entry.
     */
    public Location getL(int index){
    	if(index >= prevLocs.size()){
    		return null;
    	}
    	if (prevLocs.get(index)==null){
    		return getL(index-1);
    	}
    	return  prevLocs.get(index);
    }
    public void addV(Vector v){
    	prevVect.add(v);
    	if(prevVect.size() > STORESIZE){
    		prevVect.remove(0);
    	}
    }
    public Vector getV(int index){
    	// An empty history reads as a zero vector rather than null.
    	if(prevVect.isEmpty()){
    		return new Vector(0,0,0);
    	}
    	if (prevVect.get(index)==null){
    		return getV(index-1);
    	}
    	return  prevVect.get(index);
    }
    public void removeFlying(int i){
    	if(i>= flying.size()){
    		return;
    	}
    	if(flying.size() == 0){
    		return;
    	}
    	flying.remove(i);
    }
    public void addFlying(Boolean b){
    	flying.add(b);
    	if(flying.size() > STORESIZE){
    		flying.remove(0);
    	}
    }
    /**
     * Returns the live list, not a copy, so clearing it elsewhere resets this player's flags.
     */
    public ArrayList<Boolean> getFlyingList(){
    	return this.flying;
    }
    public Boolean getFlying(int index){
    	if(flying.isEmpty()){
    		return null;
    	}
    	if (flying.get(index)==null){
    		return getFlying(index-1);
    	}
    	return  flying.get(index);
    }
    public void setLastThrowTime(long l){
        lastThrowTime = l;
    }
    public Long getLastThrowTime(){
        return lastThrowTime;
    }

}
