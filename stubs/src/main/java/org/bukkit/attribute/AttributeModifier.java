// Stand-in for Bukkit's AttributeModifier: an immutable change to an attribute, optionally tied to a slot.
package org.bukkit.attribute;

import java.util.UUID;

import org.bukkit.inventory.EquipmentSlot;

public record AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot) {
    public enum Operation { ADD_NUMBER, ADD_SCALAR, MULTIPLY_SCALAR_1 }

    @Override
    public String toString() {
        return name + ":" + operation + " " + amount + (slot == null ? "" : " " + slot);
    }
}
