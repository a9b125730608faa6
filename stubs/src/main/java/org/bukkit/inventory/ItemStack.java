// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class ItemStack {
    public final int type, amount;

    public ItemStack(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
