// Stand-in for Bukkit's Repairable meta: the anvil repair cost of an item.
package org.bukkit.inventory.meta;

public interface Repairable {
    void setRepairCost(int cost);
}
