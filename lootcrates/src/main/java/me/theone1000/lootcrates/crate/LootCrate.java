/*
 * Represents one configured crate, built from its configuration section by three property objects
 * that read the InventoryProperties, CrateProperties and ObtainingProperties subsections. Crates
 * compare by crate price. A random reward is chosen by walking the crate's item list in order and
 * rolling each item's ChanceMinMax property in turn.
 */
package me.theone1000.lootcrates.crate;

import me.theone1000.lootcrates.item.LootItem;
import me.theone1000.lootcrates.properties.lootcrate.LootCrateProperties;
import me.theone1000.lootcrates.properties.lootcrate.ObtainingProperties;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;
import me.theone1000.lootcrates.properties.misc.InventoryProperties;

import org.bukkit.configuration.ConfigurationSection;

public class LootCrate implements Comparable<LootCrate> {


    private final InventoryProperties inventoryProperties;
    private final LootCrateProperties crateProperties;
    private final ObtainingProperties obtainingProperties;
    private final String crateName;

    /**
     * LootCrateManager catches a PropertyException thrown from here and skips the crate.
     */
    public LootCrate(String crateName, ConfigurationSection input) {
        this.crateName = crateName;
        this.inventoryProperties = new InventoryProperties("InventoryProperties", input);
        this.crateProperties = new LootCrateProperties("CrateProperties", input);
        this.obtainingProperties = new ObtainingProperties("ObtainingProperties", input);
    }

    public String getCrateName() {
        return crateName;
    }

    public InventoryProperties getInventoryProperties() {
        return inventoryProperties;
    }

    public LootCrateProperties getCrateProperties() {
        return crateProperties;
    }

    public ObtainingProperties getObtainingProperties() {
        return obtainingProperties;
    }

    // Returns the first item whose chance roll succeeds, or null if none does
    public LootItem getRandomLootItem() {
        // Items are rolled in list order, which LootCrateManager sorts after loading, so a later
        // item only gets a roll when every earlier roll has failed.
        for (LootItem item : getCrateProperties().getItems()) {
            ChanceMinMaxProperties chanceProperty = item.getLootItemProperties().getProperty("ChanceMinMax");
            LootItem chanceItem = chanceProperty.getElementByChance(item);
            if (chanceItem != null) {
                // The item itself is returned; the roll's result only matters for whether it is
                // null.
                return item;
            }
        }
        return null;
    }

    @Override
    public int compareTo(LootCrate o) {
        // Example: a crate priced 50 sorts before one priced 100, so sorting puts cheaper crates
        // first.
        return Double.compare(getCrateProperties().getPrice(), o.getCrateProperties().getPrice());
    }

    @Override
    public String toString() {
        return crateName;
    }
}
