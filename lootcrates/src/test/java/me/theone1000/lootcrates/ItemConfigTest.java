/*
 * Checks how config entries become items and crates. The first test reads the items built from the
 * default config, one for each kind of item meta, through their toString descriptions. The other
 * two tests load deliberately broken configs and expect one console line per bad field while the
 * valid remainder still loads. A bad field inside an item is skipped and the rest of that item is
 * kept. A bad Type drops the whole item, and a crate missing its Inventory or DisplayItem section
 * is dropped entirely.
 */
package me.theone1000.lootcrates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import me.theone1000.lootcrates.item.configurator.ItemConfigurator;
import me.theone1000.lootcrates.item.configurator.impl.SkullMetaConfigurator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemConfigTest {
    @TempDir
    Path root;

    /**
     * Describes the built stack for an Items key; throws NullPointerException when that key did
     * not load, since getItem then returns null.
     */
    private static String item(TestServer server, String name) {
        return server.main().getLootCrateItemManager().getItem(name).getItem().toString();
    }

    @Test
    void everyConfiguratorReachesTheDefaultConfigsItems() throws Exception {
        TestServer server = TestServer.start(root, null);

        // Covers name, enchantments, flags, an attribute modifier, unbreakable, damage and repair
        // cost on a single item.
        assertEquals("1 x DIAMOND_SWORD CraftMetaItem{name=\u00a7cCrate Blade, enchants={sharpness=3, unbreaking=2}, flags=[HIDE_ENCHANTS], "
                + "attributes={GENERIC_ATTACK_DAMAGE=[Damage:ADD_NUMBER 5.0 HAND]}, unbreakable, damage=10, repairCost=3}", item(server, "Blade"));
        // Only the start is compared: the profile has an id, no name and a textures property, and
        // the rest of the texture value is left unchecked.
        assertTrue(item(server, "Head").startsWith("1 x PLAYER_HEAD CraftMetaSkull{name=\u00a7eCrate Head, profile=GameProfile{"
                + "id=069a79f4-44e9-4726-a5be-fca90e38aaf5, name=null, properties={textures=[textures=e3RleHR1cmVzOntTS0lOOnt1cmw6"));
        assertEquals("1 x POTION CraftMetaPotion{name=\u00a7aSwiftness, effects=[SPEED:1200x1], color=Color(0,255,0)}", item(server, "Swiftness"));
        assertEquals("1 x FIREWORK_ROCKET CraftMetaFirework{effects=[STAR+flicker+trail colors=[Color(255,0,0)] fades=[Color(0,0,255)]]}",
                item(server, "Rocket"));
        assertEquals("1 x CROSSBOW CraftMetaCrossbow{charged=[1 x ARROW CraftMetaItem{}, 1 x FIREWORK_ROCKET CraftMetaFirework{effects=[BALL colors=[Color(255,255,0)] fades=[]]}]}",
                item(server, "Crossbow"));
        assertEquals("1 x SPAWNER CraftMetaBlockState{state=spawner{type=ZOMBIE,minDelay=200,maxDelay=200,count=2,maxNearby=16,"
                + "playerRange=16,spawnRange=4}}", item(server, "Spawner"));
        assertEquals("1 x WHITE_BANNER CraftMetaBanner{patterns=[GREEN CREEPER]}", item(server, "Banner"));
        // getConfigurator finds a configurator for the CraftMetaSkull name with the
        // SkullMetaConfigurator class.
        assertNotNull(ItemConfigurator.getConfigurator("CraftMetaSkull", SkullMetaConfigurator.class));
    }

    @Test
    void badItemEntriesAreLoggedAndSkippedWhileTheRestLoads() throws Exception {
        // Each item pairs a bad field with good ones, so the test can tell skipping a field apart
        // from dropping the item.
        TestServer server = TestServer.start(root, """
                Options: {Values: {}}
                Items:
                  Rock: {Type: ROCK}
                  Sword:
                    Type: IRON_SWORD
                    Enchants: ['sharpness:2', 'sharpest:9']
                    ItemFlags: [HIDE_ALL]
                    Attributes: {Bad: {Attribute: GENERIC_SPEED, Operation: ADD_NUMBER}}
                  Potion: {Type: POTION, Effects: {Fly: {PotionEffectType: FLYING}}}
                  Head: {Type: PLAYER_HEAD, TextureID: abc}
                  Rocket: {Type: FIREWORK_ROCKET, FireworkEffects: {Boom: {FireworkType: NUKE}}}
                  Crossbow: {Type: CROSSBOW, ChargedProjectiles: {Stone: {Type: STONE}, Arrow: {Type: ARROW}}}
                  Banner: {Type: WHITE_BANNER, Patterns: {Bad: {DyeColor: PLAID, PatternType: CREEPER}}}
                  Vest: {Type: LEATHER_CHESTPLATE, Name: Vest}
                LootCrates:
                  box: {Inventory: {}, DisplayItem: {Type: CHEST}, Loot: {Sword: {ChanceMinMax: '1,1,1'}}}
                """);

        // containsAll ignores order and any extra lines; each message names the config path of its
        // bad field, and Rock produces two.
        assertTrue(server.console().containsAll(List.of(
                "[LootCrates] Type in Items.Rock is an incorrect Material or is non existent.",
                "[LootCrates] Rock is improperly configured in Items.Rock",
                "[LootCrates] Enchantment sharpest is incorrect in Items.Sword. Skipping",
                "[LootCrates] ItemFlag HIDE_ALL is incorrect in Items.Sword. Skipping",
                "[LootCrates] Attribute is missing or is incorrect in Items.Sword.Attributes.Bad. Skipping",
                "[LootCrates] PotionEffectType is incorrect or is non existent in Items.Potion.Effects.Fly.",
                "[LootCrates] UUID is missing from Items.Head. Skipping",
                "[LootCrates] FireworkType is incorrect or non existent in Items.Rocket.FireworkEffects.Boom",
                "[LootCrates] ChargedProjectile in Items.Crossbow.ChargedProjectiles.Stone is incorrectly configured.",
                "[LootCrates] DyeColor is incorrect or is non existent in Items.Banner.Patterns.Bad")));
        // The bad Type drops Rock entirely, while Sword keeps sharpness 2 and loses the unknown
        // enchantment, flag and attribute.
        assertNull(server.main().getLootCrateItemManager().getItem("Rock"));
        assertEquals("1 x IRON_SWORD CraftMetaItem{enchants={sharpness=2}}", item(server, "Sword"));
        // The Stone entry is refused and the Arrow kept; Banner loses its only pattern but still
        // loads; Vest, with no fault, gets leather armour meta from its material.
        assertEquals("1 x CROSSBOW CraftMetaCrossbow{charged=[1 x ARROW CraftMetaItem{}]}", item(server, "Crossbow"));
        assertEquals("1 x WHITE_BANNER CraftMetaBanner{}", item(server, "Banner"));
        assertEquals("1 x LEATHER_CHESTPLATE CraftMetaLeatherArmor{name=Vest}", item(server, "Vest"));
    }

    @Test
    void aCrateWithABadPartOrABadLootEntryIsLoggedAndSkipped() throws Exception {
        // good's Gem loot has min 3 above max 2, and good also lists itself as loot; roomless has
        // no Inventory section and displayless no DisplayItem.
        TestServer server = TestServer.start(root, """
                Options: {Values: {}}
                Items:
                  Gem: {Type: EMERALD}
                LootCrates:
                  good: {Inventory: {}, DisplayItem: {Type: CHEST}, Loot: {Gem: {ChanceMinMax: '1,3,2'}, good: {ChanceMinMax: '1,1,1'}}}
                  roomless: {DisplayItem: {Type: CHEST}, Loot: {Gem: {ChanceMinMax: '1,1,1'}}}
                  displayless: {Inventory: {}, Loot: {Gem: {ChanceMinMax: '1,1,1'}}}
                """);

        assertTrue(server.console().containsAll(List.of(
                "[LootCrates] Inventory section of LootCrates.roomless is null. Skipping",
                "[LootCrates] DisplayItem is improperly configured in LootCrates.displayless.DisplayItem. Skipping",
                "[LootCrates] Min is greater than max LootCrates.good.Loot.Gem",
                "[LootCrates] Gem is not configured properly in LootCrates.good.Loot.Gem.")));
        assertNull(server.main().getLootCrateManager().getCrate("roomless"));
        assertNull(server.main().getLootCrateManager().getCrate("displayless"));
        assertNotNull(server.main().getLootCrateManager().getCrate("good"));
        // Both Gem messages mean the entry that survives is good itself, so a crate name is
        // accepted as loot where an item name would be.
        assertEquals(1, server.main().getLootCrateManager().getCrate("good").getCrateProperties().getItems().size());
    }
}
