// Stand-in for Bukkit's FireworkMeta: the effects of a firework rocket.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect);
}
