// Stand-in for CraftBukkit's CraftMetaCrossbow: copies of the projectiles a crossbow is charged with.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CrossbowMeta;

public class CraftMetaCrossbow extends CraftMetaItem implements CrossbowMeta {
    private List<ItemStack> charged = new ArrayList<>();

    @Override
    public void setChargedProjectiles(List<ItemStack> projectiles) {
        charged = new ArrayList<>();
        if (projectiles != null) {
            // Any item is kept; CraftBukkit throws for anything but an arrow or a firework rocket.
            projectiles.forEach(item -> charged.add(item.clone()));
        }
    }

    @Override
    public CraftMetaCrossbow clone() {
        CraftMetaCrossbow copy = (CraftMetaCrossbow) super.clone();
        copy.setChargedProjectiles(charged);
        return copy;
    }

    @Override
    protected Map<String, Object> parts() {
        Map<String, Object> parts = super.parts();
        parts.put("charged", charged);
        return parts;
    }
}
