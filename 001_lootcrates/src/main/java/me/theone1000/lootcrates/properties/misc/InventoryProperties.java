package me.theone1000.lootcrates.properties.misc;

import me.theone1000.lootcrates.properties.Property;
import me.theone1000.lootcrates.util.PropertyException;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.configuration.ConfigurationSection;

public class InventoryProperties extends Property {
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
        title = Util.color(inventorySection.getString("Title", "&cUnconfigured"));
        rows = inventorySection.getInt("Rows", 3);
    }

    public int getRows() {
        return rows;
    }

    public String getTitle() {
        return title;
    }

}
