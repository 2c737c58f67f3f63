/*
 * Adds banner patterns to an item's meta from the "Patterns" subsection of an item config. Each
 * child section of Patterns is one layer. It needs a DyeColor and a PatternType, and the layers
 * are added in the order the section lists them. A layer with a missing or unknown value is logged
 * and skipped, while the other layers are still applied.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class BannerMetaConfigurator implements MetaConfigurator {

    @Override
    public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {
        LoggerInstance logger = LoggerInstance.getLogger(Main.class);
        ConfigurationSection patternsSection = input.getConfigurationSection("Patterns");
        if (patternsSection == null) {
            // Without the section, the meta is left as it was and only a log line is written.
            logger.log("Patterns section is non existent in " + input.getCurrentPath() + ". No custom patterns will be used.");
            return;
        }

        // The caller must pass banner meta; any other meta type makes this cast throw
        // ClassCastException.
        BannerMeta bannerMeta = (BannerMeta) meta;
        for (String key : patternsSection.getKeys(false)) {
            ConfigurationSection currentPattern = patternsSection.getConfigurationSection(key);
            DyeColor color = Util.getEnum(DyeColor.class, currentPattern.getString("DyeColor"), true);
            if (color == null) {
                logger.log("DyeColor is incorrect or is non existent in " + currentPattern.getCurrentPath());
                continue;
            }
            PatternType patternType = Util.getEnum(PatternType.class, currentPattern.getString("PatternType"), true);
            if (patternType == null) {
                logger.log("PatternType is incorrect or is non existent in " + currentPattern.getCurrentPath());
                continue;
            }
            bannerMeta.addPattern(new Pattern(color, patternType));
        }
    }
}
