// Stand-in for Bukkit's Damageable meta: the damage an item has taken.
package org.bukkit.inventory.meta;

public interface Damageable {
    void setDamage(int damage);
}
