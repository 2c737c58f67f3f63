/*
 * Loads a crossbow's charged projectiles. Each child of ChargedProjectiles is built as a full item
 * through ItemConfigurator.newItem, so a projectile gets its own meta, such as firework effects.
 * Only arrows and firework rockets are kept.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.CommonItem;
import me.theone1000.lootcrates.item.configurator.ItemConfigurator;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CrossbowMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class CrossbowMetaConfigurator implements MetaConfigurator {
	
	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {

		ConfigurationSection chargedSection = input.getConfigurationSection("ChargedProjectiles");

		// Without the section, the meta keeps whatever projectiles it already had.
		if(chargedSection == null){
			return;
		}

		Set<String> chargedKeys = chargedSection.getKeys(false);

		List<ItemStack> chargedItems = Lists.newArrayListWithExpectedSize(chargedKeys.size());

		LoggerInstance logger = LoggerInstance.getLogger(Main.class);

		for(String key : chargedKeys){

			// A key whose value is not a section gives null here; newItem then returns null, and
			// the loop logs the key and skips it.
			ConfigurationSection currentCharge = chargedSection.getConfigurationSection(key);

			CommonItem commonItem = ItemConfigurator.newItem(currentCharge);

			ItemStack configuredItem = null;

			String logMsg = "ChargedProjectile in " + chargedSection.getCurrentPath() + "." + key + " is incorrectly configured.";

			if(commonItem != null){
				configuredItem = commonItem.getItem();
			}else{
				logger.log(logMsg);
				continue;
			}

			if(configuredItem == null){
				logger.log(logMsg);
				continue;
			}

			Material type = configuredItem.getType();

			// Any other material is logged and left out of the list.
			if(type != Material.FIREWORK_ROCKET && type != Material.ARROW){
				logger.log(logMsg);
				continue;
			}

			// Entries keep the config key order, and the list, even when empty, then replaces the
			// meta's projectiles.
			chargedItems.add(configuredItem);
		}

		((CrossbowMeta) meta).setChargedProjectiles(chargedItems);
	}
}
