// Stand-in for Bukkit's BannerMeta: the patterns on a banner.
package org.bukkit.inventory.meta;

import org.bukkit.block.banner.Pattern;

public interface BannerMeta extends ItemMeta {
    void addPattern(Pattern pattern);
}
