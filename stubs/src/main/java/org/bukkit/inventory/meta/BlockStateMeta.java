// Stand-in for Bukkit's BlockStateMeta: an item that carries a block's state, such as a spawner.
package org.bukkit.inventory.meta;

import org.bukkit.block.BlockState;

public interface BlockStateMeta extends ItemMeta {
    BlockState getBlockState();

    void setBlockState(BlockState state);
}
