package me.theone1000.lootcrates.properties.lootitem;

import me.theone1000.lootcrates.properties.Property;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.configuration.ConfigurationSection;

public class LootItemProperties extends Property {

    public LootItemProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        addProperty(new ChanceMinMaxProperties("ChanceMinMax", input));

    }
}
