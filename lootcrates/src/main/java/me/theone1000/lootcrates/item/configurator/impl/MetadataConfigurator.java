/*
 * Applies general item settings from a section: the unbreakable flag, lore, display name,
 * enchantments, item flags and attribute modifiers. Each list entry and each attribute child is
 * handled on its own, so a bad entry is logged and skipped while the others still apply.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import java.util.List;
import java.util.UUID;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MetadataConfigurator implements MetaConfigurator {

	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {

		LoggerInstance logger = LoggerInstance.getLogger(Main.class);

		// An absent Unbreakable reads as false and an absent Lore as an empty list, so these
		// setters overwrite the meta every time.
		meta.setUnbreakable(input.getBoolean("Unbreakable"));

		meta.setLore(Util.colorList(input.getStringList("Lore")));

		meta.setDisplayName(Util.color(input.getString("Name")));

		List<String> enchantList = input.getStringList("Enchants");
		if(!enchantList.isEmpty()){

			for(String data : enchantList){

				// Entries read name:level. "Sharpness:5" becomes the key minecraft:sharpness at
				// level 5, and "unbreaking" with no level gets level 1.
				String[] split = data.split(":");

				String enchantName = split[0].toLowerCase();

				// Only keys in the minecraft namespace can be found, because the name is always
				// placed there.
				Enchantment enchant = Enchantment.getByKey(NamespacedKey.minecraft(enchantName));

				if(enchant == null){
					logger.log("Enchantment " + enchantName + " is incorrect in " + input.getCurrentPath() + ". Skipping");
					continue;
				}

				int level = split.length > 1 ? Util.parseInt(split[1], 1) : 1;

				// Passing true lets levels above the enchantment's normal maximum through.
				meta.addEnchant(enchant, level, true);
			}
		}

		List<String> flagList = input.getStringList("ItemFlags");
		if(!flagList.isEmpty()){
			for(String data : flagList){

				// Names are upper-cased to match the ItemFlag constants, so hide_enchants resolves
				// to HIDE_ENCHANTS.
				String flagName = data.toUpperCase();

				ItemFlag flag;
				try {
					flag = ItemFlag.valueOf(flagName);
				} catch (IllegalArgumentException e) {
					flag = null;
				}

				if(flag == null){
					logger.log("ItemFlag " + flagName + " is incorrect in " + input.getCurrentPath() + ". Skipping");
					continue;
				}

				meta.addItemFlags(flag);
			}
		}

		ConfigurationSection attributesSection = input.getConfigurationSection("Attributes");

		if(attributesSection != null){

			for(String attributeName : attributesSection.getKeys(false)){
				// The child key becomes the modifier's name, and each child needs both an
				// Attribute and an Operation to be applied.
				ConfigurationSection currentAttribute = attributesSection.getConfigurationSection(attributeName);

				Attribute attribute = Util.getEnum(Attribute.class, currentAttribute.getString("Attribute"), true);

				if(attribute == null){
					logger.log("Attribute is missing or is incorrect in " + currentAttribute.getCurrentPath() + ". Skipping");
					continue;
				}

				AttributeModifier.Operation operation = Util.getEnum(AttributeModifier.Operation.class, currentAttribute.getString("Operation"), true);

				if(operation == null){
					logger.log("Operation is missing or is incorrect in " + currentAttribute.getCurrentPath() + ". Skipping");
					continue;
				}

				// EquipmentSlot is optional; when it is missing or unknown, the modifier is built
				// with a null slot.
				EquipmentSlot slot = Util.getEnum(EquipmentSlot.class, currentAttribute.getString("EquipmentSlot"), true);

				// Amount defaults to 1 when absent.
				double amount = currentAttribute.getDouble("Amount", 1D);

				// A fresh random UUID is made on every build, so each created item carries its own
				// modifier ids.
				AttributeModifier modifier = new AttributeModifier(UUID.randomUUID(), attributeName, amount, operation, slot);

				meta.addAttributeModifier(attribute, modifier);
			}
		}
	}
}
