// Stand-in for CraftBukkit's CraftInventoryPlayer: 36 slots, slot 0 held in the main hand, and the off hand.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private ItemStack offHand;

    public CraftInventoryPlayer(Player player) {
        super(36, player.getName());
    }

    @Override
    public int getHeldItemSlot() {
        // Always slot 0 here; CraftBukkit returns whichever hotbar slot the player has selected.
        return 0;
    }

    @Override
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(getHeldItemSlot());
        return item != null ? item : new ItemStack(Material.AIR);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return offHand != null ? offHand : new ItemStack(Material.AIR);
    }

    // The hands only: armour is not kept.
    @Override
    public void setItem(EquipmentSlot slot, ItemStack item) {
        if (slot == EquipmentSlot.OFF_HAND) {
            offHand = item == null || item.getType() == Material.AIR ? null : item.clone();
        } else {
            setItem(getHeldItemSlot(), item);
        }
    }
}
