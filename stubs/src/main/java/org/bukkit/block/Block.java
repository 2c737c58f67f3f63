// Stand-in for Bukkit's Block: the block a player clicks, with its state.
package org.bukkit.block;

public interface Block {
    BlockState getState();
}
