// Stand-in for Bukkit's CrossbowMeta: the projectiles a crossbow is charged with.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public interface CrossbowMeta extends ItemMeta {
    void setChargedProjectiles(List<ItemStack> projectiles);
}
