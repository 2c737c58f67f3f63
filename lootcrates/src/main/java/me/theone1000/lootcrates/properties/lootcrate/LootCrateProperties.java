/*
 * Builds a crate's settings from its configuration section: a required display item, a claim
 * limit, a price and a list of loot items, throwing PropertyException when the display item cannot
 * be built.
 */
package me.theone1000.lootcrates.properties.lootcrate;

import com.google.common.collect.Lists;

import java.util.List;

import me.theone1000.lootcrates.item.CommonItem;
import me.theone1000.lootcrates.item.LootItem;
import me.theone1000.lootcrates.item.configurator.ItemConfigurator;
import me.theone1000.lootcrates.properties.ConfigurationProperty;
import me.theone1000.lootcrates.util.PropertyException;

import org.bukkit.configuration.ConfigurationSection;

/**
 * {@link Property} implementation that holds properties for: {@link me.theone1000.lootcrates.crate.LootCrate}
 */
public class LootCrateProperties extends ConfigurationProperty {

    private double price;
    private int maxClaimAmount;
    private List<LootItem> items;
    private CommonItem displayItem;

    public LootCrateProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        // A fresh list on every construct call, so items never carry over between builds.
        this.items = Lists.newArrayList();

        ConfigurationSection displaySection = input.getConfigurationSection("DisplayItem");
        CommonItem display = ItemConfigurator.newItem(displaySection);

        // A missing DisplayItem section, or one ItemConfigurator cannot build, stops construction;
        // the message names the full path, e.g. "crates.basic.DisplayItem".
        if (display == null) {
            throw new PropertyException("DisplayItem is improperly configured in " + input.getCurrentPath() + ".DisplayItem. Skipping");
        }

        display.getItem().setAmount(1); // Always 1
        this.displayItem = display;
        // Defaults apply when the keys are absent: up to 4 claimed items and a price of 0.
        this.maxClaimAmount = input.getInt("MaxItemClaimAmount", 4);
        this.price = input.getDouble("Price", 0D);
    }

    /**
     * @return Crate price
     */
    public double getPrice() {
        return price;
    }

    /**
     * @return Maximum-item claim amount
     */
    public int getMaxClaimAmount() {
        return maxClaimAmount;
    }

    /**
     * @return Available {@link LootItem}s
     */
    public List<LootItem> getItems() {
        return items;
    }

    /**
     * @return Crate display item
     */
    public CommonItem getDisplayItem() {
        return displayItem;
    }
}
