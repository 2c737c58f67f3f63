// Stand-in for Bukkit's EntityType: the entity kinds LootCrates and the host refer to.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, WITCH, BLAZE, SLIME, COW, PIG, SHEEP, CHICKEN,
    SQUID, VILLAGER, IRON_GOLEM, WITHER, ENDER_DRAGON, DROPPED_ITEM, FISHING_HOOK, PLAYER
}
