// Stand-in for CraftBukkit's CraftMetaBlockState: an item carrying a copy of a block state.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftBlockState;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftCreatureSpawner;
import org.bukkit.inventory.meta.BlockStateMeta;

public class CraftMetaBlockState extends CraftMetaItem implements BlockStateMeta {
    private CraftBlockState state;

    public CraftMetaBlockState(Material type) {
        state = type == Material.SPAWNER ? new CraftCreatureSpawner() : new CraftBlockState(type);
    }

    @Override
    public BlockState getBlockState() {
        return state.copy();
    }

    @Override
    public void setBlockState(BlockState state) {
        // Takes any state without CraftBukkit's check that it fits the item's material, which
        // throws otherwise.
        this.state = ((CraftBlockState) state).copy();
    }

    @Override
    public CraftMetaBlockState clone() {
        CraftMetaBlockState copy = (CraftMetaBlockState) super.clone();
        copy.state = state.copy();
        return copy;
    }

    @Override
    protected Map<String, Object> parts() {
        Map<String, Object> parts = super.parts();
        parts.put("state", state);
        return parts;
    }
}
