// Stand-in for Bukkit's ItemMeta: the name, lore, enchantments and other data an item carries.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {
    void setDisplayName(String name);

    void setLore(List<String> lore);


    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    void addItemFlags(ItemFlag... flags);

    boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier);

    void setUnbreakable(boolean unbreakable);

    PersistentDataContainer getPersistentDataContainer();

    ItemMeta clone();
}
