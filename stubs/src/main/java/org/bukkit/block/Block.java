// Stand-in for the Bukkit server API.
package org.bukkit.block;

public class Block {
    private final boolean empty;

    public Block(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
