// Stand-in for CraftBukkit's CraftMetaSkull: a player head whose profile (skin) is set by reflection.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.Map;

import com.mojang.authlib.GameProfile;

public class CraftMetaSkull extends CraftMetaItem {
    private GameProfile profile;

    @Override
    protected Map<String, Object> parts() {
        Map<String, Object> parts = super.parts();
        parts.put("profile", profile);
        return parts;
    }
}
