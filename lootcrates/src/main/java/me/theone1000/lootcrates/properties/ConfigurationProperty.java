package me.theone1000.lootcrates.properties;

import org.bukkit.configuration.ConfigurationSection;

/**
 * {@link Property} instance that can be constructed from a {@link ConfigurationSection}
 */
public abstract class ConfigurationProperty extends Property {
    public ConfigurationProperty(String name, ConfigurationSection input) {
        super(name);
        // A null section skips construction instead of failing.
        if (input != null) {
            // Runs before subclass field initializers, so defaults declared on subclass fields
            // overwrite what this sets.
            this.construct(input);
        }
    }

    /**
     * Construct from {@link ConfigurationSection}
     *
     * @param input {@link ConfigurationSection} input to build from
     */
    public abstract void construct(ConfigurationSection input);
}
