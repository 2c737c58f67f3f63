// Stand-in for Bukkit's PlayerInventory: a player's 36 slots and the slot held in hand.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    int getHeldItemSlot();
}
