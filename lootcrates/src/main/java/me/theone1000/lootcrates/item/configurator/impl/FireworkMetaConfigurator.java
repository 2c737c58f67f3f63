/*
 * Adds firework effects from the FireworkEffects section. Each child names an effect type, flicker
 * and trail flags, and lists of colors and fade colors. Each valid child becomes one effect
 * appended to the meta.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.FireworkEffect;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class FireworkMetaConfigurator implements MetaConfigurator {
	
	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {
		LoggerInstance logger = LoggerInstance.getLogger(Main.class);
		FireworkMeta fireworkMeta = (FireworkMeta) meta;
		ConfigurationSection effectsSection = input.getConfigurationSection("FireworkEffects");
		// A missing section is logged and leaves the meta as it is.
		if (effectsSection == null) {
			logger.log("FireworkEffects is non existent in " + input.getCurrentPath() + ". Custom Fireworkffects will not be used");
			return;
		}

		for (String key : effectsSection.getKeys(false)) {
			ConfigurationSection currentFirework = effectsSection.getConfigurationSection(key);
			FireworkEffect.Type type = Util.getEnum(FireworkEffect.Type.class, currentFirework.getString("FireworkType"), true);
			// An unknown type skips only that effect, and the remaining children are still added.
			if (type == null) {
				logger.log("FireworkType is incorrect or non existent in " + currentFirework.getCurrentPath());
				continue;
			}
			FireworkEffect.Builder builder = FireworkEffect.builder();
			// Flicker and Trail default to false when absent.
			builder.flicker(currentFirework.getBoolean("Flicker"));
			builder.trail(currentFirework.getBoolean("Trail"));
			builder.with(type);
			// Each list entry is split on commas and handed to Util.getColor, so "255,0,0" arrives
			// as the parts 255, 0 and 0.
			currentFirework.getStringList("Colors").forEach(elem -> builder.withColor(Util.getColor(elem.split(","))));
			currentFirework.getStringList("Fades").forEach(elem -> builder.withFade(Util.getColor(elem.split(","))));
			// addEffect appends, so effects already on the meta remain.
			fireworkMeta.addEffect(builder.build());
		}
	}
}
