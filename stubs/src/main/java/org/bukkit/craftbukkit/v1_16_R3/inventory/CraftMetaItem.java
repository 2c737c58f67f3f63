// Stand-in for CraftBukkit's CraftMetaItem: the base item meta, compared and printed by its parts.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.craftbukkit.v1_16_R3.persistence.CraftPersistentDataContainer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.Repairable;

public class CraftMetaItem implements ItemMeta, Damageable, Repairable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private Map<Attribute, List<AttributeModifier>> attributes = new LinkedHashMap<>();
    private boolean unbreakable;
    private int damage;
    private int repairCost;
    private CraftPersistentDataContainer container = new CraftPersistentDataContainer();

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // The level-restriction flag is ignored and any level is stored; CraftBukkit returns false
        // and stores nothing for a level outside the enchantment's range unless the flag is set.
        Integer old = enchants.put(enchantment, level);
        return old == null || old != level;
    }

    @Override
    public void addItemFlags(ItemFlag... flags) {
        this.flags.addAll(List.of(flags));
    }

    @Override
    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        // Duplicates are added as they come; CraftBukkit throws if a modifier with the same UUID
        // is already on the attribute.
        return attributes.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public void setRepairCost(int cost) {
        repairCost = cost;
    }

    @Override
    public CraftPersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.lore = getLore();
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.flags = flags.clone();
            copy.attributes = new LinkedHashMap<>();
            attributes.forEach((attribute, list) -> copy.attributes.put(attribute, new ArrayList<>(list)));
            copy.container = container.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Every field by name; subclasses add theirs. equals, hashCode and toString all work from this.
    protected Map<String, Object> parts() {
        Map<String, Object> parts = new LinkedHashMap<>();
        parts.put("name", displayName);
        parts.put("lore", lore);
        parts.put("enchants", enchants);
        parts.put("flags", flags);
        parts.put("attributes", attributes);
        parts.put("unbreakable", unbreakable);
        parts.put("damage", damage);
        parts.put("repairCost", repairCost);
        parts.put("pdc", container);
        return parts;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && parts().equals(((CraftMetaItem) o).parts());
    }

    @Override
    public int hashCode() {
        return parts().hashCode();
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", getClass().getSimpleName() + "{", "}");
        parts().forEach((name, value) -> {
            if (value == null || value.equals(false) || value.equals(0) || value instanceof Collection<?> c && c.isEmpty()
                    || value instanceof Map<?, ?> m && m.isEmpty()
                    || value instanceof CraftPersistentDataContainer p && p.isEmpty()) {
                return;
            }
            text.add(value.equals(true) ? name : name + "=" + value);
        });
        return text.toString();
    }
}
