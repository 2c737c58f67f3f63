// Stand-in for CraftBukkit's CraftWorld: the one world, its dropped items and its generated chunks.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftChest;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftItem;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private final List<CraftItem> items = new ArrayList<>();
    private final List<CraftChest> chests = new ArrayList<>();

    @Override
    public String getName() {
        return "world";
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        CraftItem entity = new CraftItem(location, item.clone());
        items.add(entity);
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // Drops the item at exactly the given location, unlike CraftBukkit, which moves it by a
        // small random offset.
        return dropItem(location, item);
    }

    public List<CraftItem> getItems() {
        return items;
    }

    public List<CraftChest> getChests() {
        return chests;
    }

    public Chunk generateChunk() {
        CraftChest chest = new CraftChest();
        chests.add(chest);
        return new Chunk() {
            @Override
            public BlockState[] getTileEntities() {
                return new BlockState[] {chest};
            }

            @Override
            public boolean isLoaded() {
                return true;
            }
        };
    }
}
