package me.theone1000.lootcrates.item.configurator.impl;

import me.theone1000.lootcrates.item.configurator.MetaConfigurator;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FireworkMetaConfigurator implements MetaConfigurator {
	
	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {}
}
