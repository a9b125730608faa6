// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();

    public void addItem(ItemStack item) {
        items.add(item);
    }
}
