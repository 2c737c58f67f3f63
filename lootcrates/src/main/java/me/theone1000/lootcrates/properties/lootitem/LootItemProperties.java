/*
 * Holds a loot item's configuration as one chance-min-max child property.
 */
package me.theone1000.lootcrates.properties.lootitem;

import me.theone1000.lootcrates.properties.ConfigurationProperty;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Property instance that holds data for: {@link me.theone1000.lootcrates.item.LootItem}
 */
public class LootItemProperties extends ConfigurationProperty {

    public LootItemProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        // The child reads its "ChanceMinMax" string from this same section, not from a subsection.
        addProperty(new ChanceMinMaxProperties("ChanceMinMax", input));

    }
}
