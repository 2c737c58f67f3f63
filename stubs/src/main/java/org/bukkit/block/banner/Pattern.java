// Stand-in for Bukkit's banner Pattern: a colour and a pattern type.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

public record Pattern(DyeColor color, PatternType pattern) {
    @Override
    public String toString() {
        return color + " " + pattern;
    }
}
