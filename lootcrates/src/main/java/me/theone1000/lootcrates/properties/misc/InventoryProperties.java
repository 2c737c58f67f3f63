/*
 * Reads a GUI title and row count from an "Inventory" subsection, throwing PropertyException when
 * that subsection is absent.
 */
package me.theone1000.lootcrates.properties.misc;

import me.theone1000.lootcrates.properties.ConfigurationProperty;
import me.theone1000.lootcrates.util.PropertyException;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.configuration.ConfigurationSection;

/**
 * {@link Property} implementation that contains inventory/gui properties
 */
public class InventoryProperties extends ConfigurationProperty {
    private String title;
    private int rows;

    public InventoryProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        ConfigurationSection inventorySection = input.getConfigurationSection("Inventory");
        if (inventorySection == null)
            throw new PropertyException("Inventory section of " + input.getCurrentPath() + " is null. Skipping");
        // The title, or the default "&cUnconfigured", has its & color codes translated.
        title = Util.color(inventorySection.getString("Title", "&cUnconfigured"));
        // getInt yields 3 when the key is missing or not a number; the value is not range-checked
        // here.
        rows = inventorySection.getInt("Rows", 3);
    }

    public int getRows() {
        return rows;
    }

    public String getTitle() {
        return title;
    }

}
