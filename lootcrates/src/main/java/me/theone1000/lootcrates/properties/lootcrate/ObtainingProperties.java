package me.theone1000.lootcrates.properties.lootcrate;

import com.google.common.collect.Maps;

import java.util.Map;

import me.theone1000.lootcrates.properties.ConfigurationProperty;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.configuration.ConfigurationSection;

/**
 * {@link Property} instance that contains name-based chance min max declarations
 * @see ChanceMinMaxProperties
 */
public class ObtainingProperties extends ConfigurationProperty {

    /**
     * Entries come only from insertData; construct reads nothing from config.
     */
    private Map<String, ChanceMinMaxProperties> data = Maps.newHashMap();

    public ObtainingProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        // Nothing to construct
    }

    /**
     * Add parsed name, ChanceMinMaxProperties pair
     * @param key Name
     * @param input Data to parse
     */
    public void insertData(String key, String[] input) {
        // Parsed without the min/max checks that ChanceMinMaxProperties.construct applies. A
        // repeated key replaces the earlier entry.
        this.data.put(key, ChanceMinMaxProperties.parse(input));
    }

    /**
     * Obtain ChanceMinMaxProperties associated with the given key
     * @param key Key to search for
     * @return Found ChanceMinMaxProperties or null
     */
    public ChanceMinMaxProperties getData(String key) {
        // Null for an unknown key.
        return data.get(key);
    }
}
