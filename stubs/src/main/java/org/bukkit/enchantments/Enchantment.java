// Stand-in for Bukkit's Enchantment: one instance per vanilla enchantment, looked up by key.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class Enchantment {
    private static final Map<NamespacedKey, Enchantment> BY_KEY = new HashMap<>();

    static {
        for (String name : ("protection fire_protection feather_falling blast_protection projectile_protection"
                + " respiration aqua_affinity thorns depth_strider frost_walker binding_curse soul_speed sharpness"
                + " smite bane_of_arthropods knockback fire_aspect looting sweeping efficiency silk_touch unbreaking"
                + " fortune power punch flame infinity luck_of_the_sea lure loyalty impaling riptide channeling"
                + " multishot quick_charge piercing mending vanishing_curse").split(" ")) {
            NamespacedKey key = NamespacedKey.minecraft(name);
            BY_KEY.put(key, new Enchantment(key));
        }
    }

    private final NamespacedKey key;

    protected Enchantment(NamespacedKey key) {
        this.key = key;
    }

    public static Enchantment getByKey(NamespacedKey key) {
        return key == null ? null : BY_KEY.get(key);
    }

    @Override
    public String toString() {
        // Gives only the key's path, such as sharpness, where Bukkit's Enchantment prints its full
        // key and name in brackets.
        return key.getKey();
    }
}
