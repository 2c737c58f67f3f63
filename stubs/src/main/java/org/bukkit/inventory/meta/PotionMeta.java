// Stand-in for Bukkit's PotionMeta: custom effects and colour of a potion or tipped arrow.
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {
    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    void setColor(Color color);
}
