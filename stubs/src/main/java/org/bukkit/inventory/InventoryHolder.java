// Stand-in for Bukkit's InventoryHolder: something that holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
