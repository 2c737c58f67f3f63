package me.theone1000.lootcrates.properties.lootcrate;

import com.google.common.collect.Maps;

import java.util.Map;

import me.theone1000.lootcrates.properties.Property;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.configuration.ConfigurationSection;

public class ObtainingProperties extends Property {

    private Map<String, ChanceMinMaxProperties> data = Maps.newHashMap();

    public ObtainingProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        // Nothing to construct
    }

    public void insertData(String key, String[] input) {
        this.data.put(key, ChanceMinMaxProperties.parse(input));
    }

    public ChanceMinMaxProperties getData(String key) {
        return data.get(key);
    }
}
