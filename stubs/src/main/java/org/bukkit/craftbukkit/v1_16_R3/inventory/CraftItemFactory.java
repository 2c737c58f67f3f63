// Stand-in for CraftBukkit's CraftItemFactory: makes the right kind of meta for a material.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.Material;

public final class CraftItemFactory {
    private CraftItemFactory() {
    }

    public static CraftMetaItem newMeta(Material type) {
        return switch (type) {
            case AIR -> null;
            case PLAYER_HEAD -> new CraftMetaSkull();
            case POTION, SPLASH_POTION, LINGERING_POTION, TIPPED_ARROW -> new CraftMetaPotion();
            case FIREWORK_ROCKET -> new CraftMetaFirework();
            case CROSSBOW -> new CraftMetaCrossbow();
            case LEATHER_CHESTPLATE -> new CraftMetaLeatherArmor();
            case SPAWNER, CHEST, ENDER_CHEST, BARREL, FURNACE -> new CraftMetaBlockState(type);
            // Unlisted materials get the base meta; CraftBukkit has dedicated kinds for more, such
            // as books.
            default -> type.name().endsWith("_BANNER") ? new CraftMetaBanner() : new CraftMetaItem();
        };
    }
}
