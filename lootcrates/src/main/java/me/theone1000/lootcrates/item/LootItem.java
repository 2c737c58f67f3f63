/*
 * Wraps a CommonItem with loot-specific properties read from a configuration section, and orders
 * loot items by their chance value.
 */
package me.theone1000.lootcrates.item;

import me.theone1000.lootcrates.properties.lootitem.LootItemProperties;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.configuration.ConfigurationSection;

public class LootItem implements Comparable<LootItem>{

    private final LootItemProperties lootItemProperties;

    private final CommonItem item;

    public LootItem(CommonItem item, ConfigurationSection input){
       this.lootItemProperties = new LootItemProperties("LootItemProperties", input);
       this.item = item;
    }

    public CommonItem getCommonItem(){
        return item;
    }

    public LootItemProperties getLootItemProperties(){
        return lootItemProperties;
    }

    @Override
    public int compareTo(LootItem o) {
        // Sorts ascending by chance via Double.compare: chances 0.2 and 0.5 give a negative
        // result, so the item with the lower chance comes first.
        return Double.compare(lootItemProperties.getProperty("ChanceMinMax", ChanceMinMaxProperties.class).getChance(), o.getLootItemProperties().getProperty("ChanceMinMax", ChanceMinMaxProperties.class).getChance());
    }
}
