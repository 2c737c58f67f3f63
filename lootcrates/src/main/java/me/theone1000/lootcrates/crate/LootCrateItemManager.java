/*
 * Holds the reusable items defined under the Items config section, keyed by their config name.
 * LootCrateManager calls reload, then adds each crate's display item to the same map, and then
 * resolves loot entries against it. Crate names and item names therefore share one namespace.
 */
package me.theone1000.lootcrates.crate;

import com.google.common.collect.Maps;

import java.util.Map;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.CommonItem;
import me.theone1000.lootcrates.item.configurator.ItemConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;

import org.bukkit.configuration.ConfigurationSection;

public class LootCrateItemManager {

    private final Main instance;
    /**
     * Keys are case sensitive, unlike crate lookups in LootCrateManager.
     */
    private final Map<String, CommonItem> items = Maps.newHashMap();

    public LootCrateItemManager(Main instance) {
        this.instance = instance;
    }

    protected void reload() {
        // Clearing first means entries removed from the config disappear on reload.
        items.clear();
        LoggerInstance logger = LoggerInstance.getLogger(Main.class);
        ConfigurationSection itemsSection = instance.getConfig().getConfigurationSection("Items");
        if(itemsSection == null) {
            logger.log("Items section of the configuration is null. No custom items will be available!");
            return;
        }
        for(String itemName : itemsSection.getKeys(false)) {
            ConfigurationSection currentItemSection = itemsSection.getConfigurationSection(itemName);
            // A null result marks an entry that could not be built; it is logged with its path and
            // left out of the map.
            CommonItem item = ItemConfigurator.newItem(currentItemSection);
            if(item == null) {
                logger.log(itemName + " is improperly configured in " + itemsSection.getCurrentPath() + "." + itemName);
                continue;
            }
            items.put(itemName, item);
        }
    }

    public Map<String, CommonItem> getItems() {
        // The live map is returned, and LootCrateManager writes crate display items straight into
        // it.
        return items;
    }

    public CommonItem getItem(String name) {
        return items.get(name);
    }

}
