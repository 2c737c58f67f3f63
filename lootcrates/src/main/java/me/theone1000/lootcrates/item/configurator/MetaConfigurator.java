/*
 * Contract for one step that applies a configuration section to an item's meta; callers pass meta
 * of the registered subtype and write it back afterwards.
 */
package me.theone1000.lootcrates.item.configurator;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public interface MetaConfigurator {

    void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input);
}
