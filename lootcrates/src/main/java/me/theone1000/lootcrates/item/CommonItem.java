/*
 * Pairs a configured ItemStack with the properties read from the same configuration section, so
 * the built item and its settings travel together.
 */
package me.theone1000.lootcrates.item;

import me.theone1000.lootcrates.properties.commonitem.CommonItemProperties;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class CommonItem {

    private final CommonItemProperties commonItemProperties;

    private final ItemStack item;

    public CommonItem(ItemStack item, ConfigurationSection input){
        this.item = item;
        // Properties are parsed from the whole item section; a PropertyException raised here is
        // caught by ItemConfigurator.newItem, which then returns null.
        this.commonItemProperties = new CommonItemProperties("CommonItemProperties", input);
    }

    public ItemStack getItem(){
        return item;
    }

    public CommonItemProperties getCommonItemProperties(){
        return commonItemProperties;
    }
}
