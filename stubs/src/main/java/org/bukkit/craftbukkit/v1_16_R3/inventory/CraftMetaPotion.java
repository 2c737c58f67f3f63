// Stand-in for CraftBukkit's CraftMetaPotion: custom effects and colour of potions and tipped arrows.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

public class CraftMetaPotion extends CraftMetaItem implements PotionMeta {
    private List<PotionEffect> effects = new ArrayList<>();
    private Color color;

    @Override
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).type() == effect.type()) {
                if (!overwrite || effects.get(i).equals(effect)) {
                    return false;
                }
                effects.set(i, effect);
                return true;
            }
        }
        return effects.add(effect);
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public CraftMetaPotion clone() {
        CraftMetaPotion copy = (CraftMetaPotion) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }

    @Override
    protected Map<String, Object> parts() {
        Map<String, Object> parts = super.parts();
        parts.put("effects", effects);
        parts.put("color", color);
        return parts;
    }
}
