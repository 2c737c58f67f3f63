/*
 * Adds custom potion effects from the Effects section and an optional Color string to a potion's
 * meta.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionMetaConfigurator implements MetaConfigurator {
	
	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {
		PotionMeta potionMeta = (PotionMeta) meta;

		LoggerInstance logger = LoggerInstance.getLogger(Main.class);

		ConfigurationSection effectsSection = input.getConfigurationSection("Effects");

		if(effectsSection != null){

			for(String key : effectsSection.getKeys(false)){

				ConfigurationSection currentEffect = effectsSection.getConfigurationSection(key);

				String typeString = currentEffect.getString("PotionEffectType");

				PotionEffectType type = null;

				// The assignment inside the condition resolves the type and rejects unknown names
				// in a single check.
				if(typeString == null || (type = PotionEffectType.getByName(typeString)) == null){
					logger.log("PotionEffectType is incorrect or is non existent in " + currentEffect.getCurrentPath() + ".");
					continue;
				}

				// Duration is given in seconds and stored in ticks at 20 per second: 30 becomes
				// 600, and a missing value gives 20.
				int duration = currentEffect.getInt("Duration", 1)*20;
				// Amplifier is one-based in the config and zero-based in the effect: 1 gives 0
				// (level I), 2 gives 1, and the default of 1 gives 0.
				int amplifier = currentEffect.getInt("Amplifier", 1)-1;
				boolean ambient = currentEffect.getBoolean("Ambient", false);
				boolean particles = currentEffect.getBoolean("Particles", true);
				boolean icon = currentEffect.getBoolean("Icon", true);

				// Passing false keeps an existing custom effect of the same type instead of
				// overwriting it.
				potionMeta.addCustomEffect(new PotionEffect(type, duration, amplifier, ambient, particles, icon), false);
			}
		}

		String colorString = input.getString("Color");

		if(colorString != null){
			// Color is split on commas, as firework colors are, and passed to Util.getColor.
			String[] split = colorString.split(",");

			potionMeta.setColor(Util.getColor(split));
		}
	}
}
