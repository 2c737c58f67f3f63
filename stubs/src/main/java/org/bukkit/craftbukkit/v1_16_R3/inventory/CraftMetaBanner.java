// Stand-in for CraftBukkit's CraftMetaBanner: the patterns on a banner.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.block.banner.Pattern;
import org.bukkit.inventory.meta.BannerMeta;

public class CraftMetaBanner extends CraftMetaItem implements BannerMeta {
    private List<Pattern> patterns = new ArrayList<>();

    @Override
    public void addPattern(Pattern pattern) {
        patterns.add(pattern);
    }

    @Override
    public CraftMetaBanner clone() {
        CraftMetaBanner copy = (CraftMetaBanner) super.clone();
        copy.patterns = new ArrayList<>(patterns);
        return copy;
    }

    @Override
    protected Map<String, Object> parts() {
        Map<String, Object> parts = super.parts();
        parts.put("patterns", patterns);
        return parts;
    }
}
