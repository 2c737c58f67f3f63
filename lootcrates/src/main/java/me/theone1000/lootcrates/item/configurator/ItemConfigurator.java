/*
 * Builds items from configuration sections. newItem reads the Material and creates a one-item
 * stack. It then runs the MetaConfigurator instances registered under the simple name of the
 * stack's meta class and of that class's parent, and writes the meta back before wrapping the
 * stack in a CommonItem. Configurators live in a shared static map that the static block fills and
 * registerConfigurator extends, and a configurator may call newItem again for nested items.
 * newLootItemFrom wraps an existing CommonItem in a LootItem, and failures are logged and reported
 * as null.
 */
package me.theone1000.lootcrates.item.configurator;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.CommonItem;
import me.theone1000.lootcrates.item.LootItem;
import me.theone1000.lootcrates.item.configurator.impl.BannerMetaConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.BlockStateMetaConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.CrossbowMetaConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.FireworkMetaConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.ItemMetaConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.PotionMetaConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.SkullMetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.PropertyException;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemConfigurator {

    private ItemConfigurator(){}

    /**
     * Maps a meta class simple name to its configurators in registration order; one name can hold
     * several, and each runs in turn.
     */
    private static Map<String, List<MetaConfigurator>> itemConfigurators = Maps.newHashMap();

    static {
        registerConfigurator("CraftMetaItem", new ItemMetaConfigurator());
        registerConfigurator("CraftMetaSkull", new SkullMetaConfigurator());
        registerConfigurator("CraftMetaPotion", new PotionMetaConfigurator());
        registerConfigurator("CraftMetaBanner", new BannerMetaConfigurator());
        registerConfigurator("CraftMetaFirework", new FireworkMetaConfigurator());
        registerConfigurator("CraftMetaCrossbow", new CrossbowMetaConfigurator());
        registerConfigurator("CraftMetaBlockState", new BlockStateMetaConfigurator());
    }

    /**
     * Returns the first configurator under name that is an instance of clazz, or null when the
     * name is unknown or nothing matches; the empty default list spares a null check.
     */
    public static <T extends MetaConfigurator> T getConfigurator(String name, Class<T> clazz){
        return itemConfigurators.getOrDefault(name, Lists.newArrayList()).stream()
                .filter(clazz::isInstance).map(clazz::cast).findFirst().orElse(null);
    }

    /**
     * Appends rather than replaces, so registering twice under one name makes both configurators
     * run.
     */
    public static void registerConfigurator(String name, MetaConfigurator configurator){
        List<MetaConfigurator> configurators = itemConfigurators.get(name);
        if(configurators == null){
            itemConfigurators.put(name, configurators = Lists.newArrayList());
        }
        configurators.add(configurator);
    }

    public static CommonItem newItem(ConfigurationSection input){

        // A missing section yields null, which lets callers pass getConfigurationSection results
        // straight in.
        if(input == null){
            return null;
        }

        LoggerInstance logger = LoggerInstance.getLogger(Main.class);

        // Type must name a Material constant; an unknown or absent value aborts the build.
        Material type = Util.getEnum(Material.class, input.getString("Type"), true);
        if(type == null){
            logger.log("Type in " + input.getCurrentPath() + " is an incorrect Material or is non existent.");
            return null;
        }

        // Stacks always start with an amount of 1.
        ItemStack item = new ItemStack(type, 1);
        ItemMeta meta = item.getItemMeta();

        // Bukkit gives no meta for materials such as AIR, so those items skip every configurator.
        if(meta != null){

            // Configurators are keyed by the simple name of the CraftBukkit meta class
            List<MetaConfigurator> configurators = itemConfigurators.get(meta.getClass().getSimpleName());

            // The parent meta class (e.g. CraftMetaItem) is applied before the specific one, which may have none
            List<MetaConfigurator> superConfigurators = itemConfigurators.get(meta.getClass().getSuperclass().getSimpleName());

            // Parent configurators run first. For a potion, the CraftMetaItem list runs before the
            // CraftMetaPotion list. For a plain item whose meta is CraftMetaItem itself, the
            // parent is Object, which has no entry, so only the specific list runs.
            if(superConfigurators != null){
                superConfigurators.forEach(superConfigurator -> superConfigurator.modifyItem(meta, item, input));
            }

            if(configurators != null){
                configurators.forEach(configurator -> configurator.modifyItem(meta, item, input));
            }

            // getItemMeta hands back a copy, so changes only reach the stack once it is written
            // back here.
            item.setItemMeta(meta);
        }

        // The CommonItem constructor parses properties and may throw PropertyException; its
        // message is logged and null is returned.
        try {
            return new CommonItem(item, input);
        } catch (PropertyException e) {
            logger.log(e.getMessage());
            return null;
        }
    }

    /**
     * Builds loot properties from input around an already built item; a PropertyException is
     * logged and yields null.
     */
    public static LootItem newLootItemFrom(ConfigurationSection input, CommonItem item){
        try {
            return new LootItem(item, input);
        } catch (PropertyException e) {
            LoggerInstance.getLogger(Main.class).log(e.getMessage());
            return null;
        }
    }
}
