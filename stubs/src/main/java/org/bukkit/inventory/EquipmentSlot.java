// Stand-in for Bukkit's EquipmentSlot: where an item is worn or held.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD
}
