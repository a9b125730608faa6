/*
 * Each run clears the flying flags of every online player that has a history entry, so the
 * kick-cancel check stops applying after a reset.
 */
package vallazo;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class FlyingResetTask implements Runnable {
    final VallaZo plugin;
    FlyingResetTask(VallaZo plugin) {
        this.plugin = plugin;
    }
    public void run() {
        Player[] onlinePlayers = Bukkit.getServer().getOnlinePlayers();
        for(int i=0; i<onlinePlayers.length; i++){
            if(VallaZo.cosmonauts.containsKey(onlinePlayers[i].getName())){
                VallaZo.cosmonauts.get(onlinePlayers[i].getName()).getFlyingList().clear();
            }
        }
    }
}
