/*
 * Loads crates from the LootCrates config section and serves them by case-insensitive name. reload
 * runs in fixed phases. First it builds each crate and tags its display item with the crate name
 * under a persistent data key. Next it rebuilds the shared item registry and registers each
 * crate's display item there, then it attaches and sorts each crate's loot. Last it applies the
 * Obtaining section's entries to the named crates. Loot entries are resolved by registry name, so
 * the registry must be filled first, which also lets one crate's display item appear as loot in
 * another.
 */
package me.theone1000.lootcrates.crate;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.CommonItem;
import me.theone1000.lootcrates.item.LootItem;
import me.theone1000.lootcrates.item.configurator.ItemConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.PropertyException;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class LootCrateManager {

    /**
     * The persistent data key holding the crate name on each crate's display item; it is exposed
     * through getCrateTypeKey.
     */
    private final NamespacedKey crateTypeKey;
    private final Main instance;
    private final Map<String, LootCrate> lootCrates = Maps.newHashMap();

    public LootCrateManager(Main instance) {
        this.instance = instance;
        this.crateTypeKey = new NamespacedKey(instance, "CrateType");
    }

    public Collection<LootCrate> getCrates() {
        // A live view of the map's values; it changes on the next reload.
        return lootCrates.values();
    }

    public LootCrate getCrate(final String input) {
        // Keys are stored lower-cased, so lookup ignores case; a null name looks up a key that is
        // never stored and gives null.
        return lootCrates.get(input != null ? input.toLowerCase() : null);
    }

    public void reload() {
        // Cleared first, so crates removed from the config vanish; if LootCrates is missing, the
        // manager stays empty and the item registry is not reloaded.
        lootCrates.clear();
        LoggerInstance logger = LoggerInstance.getLogger(Main.class);
        ConfigurationSection lootCratesSection = instance.getConfig().getConfigurationSection("LootCrates");
        if(lootCratesSection == null) {
            logger.log("LootCrates section of the configuration is null. No LootCrates will be avaliable!");
            return;
        }

        Set<String> lootCrateNames = lootCratesSection.getKeys(false);
        List<LootCrate> newCrates = Lists.newArrayListWithExpectedSize(lootCrateNames.size());

        for(String crateName : lootCrateNames) {
            ConfigurationSection currentCrateSection = lootCratesSection.getConfigurationSection(crateName);
            LootCrate crate = null;
            try {
                // A crate whose properties fail is logged and skipped, so it never reaches the
                // registry or the crate map.
                crate = new LootCrate(crateName, currentCrateSection);
            } catch (PropertyException e) {
                logger.log(e.getMessage());
                continue;
            }

            ItemStack displayStack = crate.getCrateProperties().getDisplayItem().getItem();
            ItemMeta meta = displayStack.getItemMeta();
            // The tag stores the name in its original case, while the crate map key is
            // lower-cased.
            meta.getPersistentDataContainer().set(crateTypeKey, PersistentDataType.STRING, crateName);
            // Bukkit's getItemMeta returns a copy, so the edited meta must be written back for the
            // tag to stick.
            displayStack.setItemMeta(meta);

            newCrates.add(crate);
        }

        LootCrateItemManager itemManager = instance.getLootCrateItemManager();
        itemManager.reload();
        for(LootCrate crate : newCrates) {
            // Crate names go into the same map as the Items entries and replace any item with the
            // same name.
            itemManager.getItems().put(crate.getCrateName(), crate.getCrateProperties().getDisplayItem());
        }

        for(LootCrate crate : newCrates) {
            // The section is fetched again by name because LootCrate keeps no reference to its
            // config section.
            ConfigurationSection currentCrateSection = lootCratesSection.getConfigurationSection(crate.getCrateName());
            ConfigurationSection currentLootSection = currentCrateSection.getConfigurationSection("Loot");
            // A crate without a Loot section is skipped before it is put in the map, so getCrate
            // and Obtaining entries will not find it.
            if(currentLootSection == null) {
                logger.log("No loot is configured for " + currentCrateSection.getCurrentPath());
                continue;
            }
            for(String itemName : currentLootSection.getKeys(false)) {
                // A loot key must match a registry name exactly, including case.
                CommonItem item = itemManager.getItems().get(itemName);
                if(item == null) {
                    logger.log(itemName + " is not a configured item in the Loot section of " + currentLootSection.getCurrentPath() + ". Skipping");
                    continue;
                }

                ConfigurationSection itemSection = currentLootSection.getConfigurationSection(itemName);
                LootItem lootItem = ItemConfigurator.newLootItemFrom(itemSection, item);
                if(lootItem == null) {
                    logger.log(itemName + " is not configured properly in " + itemSection.getCurrentPath() + ".");
                    continue;
                }
                crate.getCrateProperties().getItems().add(lootItem);
            }
            // This uses LootItem's natural ordering and fixes the order in which getRandomLootItem
            // rolls.
            Collections.sort(crate.getCrateProperties().getItems());
            // Two crates whose names differ only in case share one key here, and the one stored
            // later replaces the earlier.
            lootCrates.put(crate.getCrateName().toLowerCase(), crate);
        }

        ConfigurationSection obtainingSection = instance.getConfig().getConfigurationSection("Obtaining");
        // This phase runs after the crate map is filled because add resolves crates through
        // getCrate.
        if(obtainingSection == null) return;

        // Each key is either a section whose own keys name the obtaining type, or a list whose key
        // names the type itself.
        for(final String key : obtainingSection.getKeys(false)) {
            final ConfigurationSection section = obtainingSection.getConfigurationSection(key);
            if(section != null) {
                for(final String innerKey : section.getKeys(false)) {
                    final List<String> inputs = section.getStringList(innerKey);
                    for(String input : inputs) {
                        // Example: Obtaining.Mining.Stone holding "rare,5" calls add with path
                        // Obtaining.Mining, key Stone and input rare,5.
                        add(section.getCurrentPath(), innerKey, input);
                    }
                }
                // Keys that were sections skip the flat-list read below.
                continue;
            }
            final List<String> inputs = obtainingSection.getStringList(key);
            for(String input : inputs) {
                add(obtainingSection.getCurrentPath() + "." + key,key,input);
            }
        }
    }

    private void add(String path, String key, String input) {
        final LoggerInstance logger = LoggerInstance.getLogger(Main.class);
        // Input is comma separated: the crate name first, then the remaining values passed on as
        // the obtaining arguments.
        final String[] split = input.split(",");

        final LootCrate crate = getCrate(Util.getArrayElement(split, 0, null));
        // A missing or unknown crate name is logged with the config path, and the entry is
        // dropped.
        if (crate == null) {
            logger.log("Invalid Crate in " + path);
            return;
        }
        // Continuing the example, split gives ["rare","5"], so crate rare receives key "stone" and
        // arguments ["5"].
        crate.getObtainingProperties().insertData(key.toLowerCase(), Arrays.copyOfRange(split,1,split.length));
    }

    public NamespacedKey getCrateTypeKey() {
        return crateTypeKey;
    }

}
