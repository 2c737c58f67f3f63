// Stand-in for Bukkit's PlayerInventory: a player's 36 slots, the slot held in hand and the off hand.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    int getHeldItemSlot();

    ItemStack getItemInOffHand();

    void setItem(EquipmentSlot slot, ItemStack item);
}
