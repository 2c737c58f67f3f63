// Stand-in for Bukkit's Chunk: its tile entities and whether it is loaded.
package org.bukkit;

import org.bukkit.block.BlockState;

public interface Chunk {
    BlockState[] getTileEntities();

    boolean isLoaded();
}
