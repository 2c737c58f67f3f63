// Stand-in for CraftBukkit's CraftChest: a chest block holding a 27-slot inventory.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
    private final Inventory inventory = new CraftInventory(27, "Chest");

    public CraftChest() {
        super(Material.CHEST);
    }

    @Override
    public Inventory getBlockInventory() {
        return inventory;
    }
}
