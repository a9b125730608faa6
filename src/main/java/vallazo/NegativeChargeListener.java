/*
 * Keeps the plugin passed to its constructor and declares no event handlers.
 */
package vallazo;

import org.bukkit.event.Listener;

class NegativeChargeListener implements Listener {
    private VallaZo plugin;

    public NegativeChargeListener(
            VallaZo plugin) {
        this.plugin = plugin;
    }
}
