// Stand-in for CraftBukkit's CraftMetaLeatherArmor: leather armour's meta, which LootCrates has no configurator of its own for.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

/**
 * Empty here, while CraftBukkit's class implements LeatherArmorMeta and keeps a dye colour.
 */
public class CraftMetaLeatherArmor extends CraftMetaItem {
}
