/*
 * Checks how players come by crates outside commands. With the default Obtaining rules these are
 * mob kills, fishing, shearing and new chunks. A custom Obtaining section may also group rules
 * under a heading, and a rule naming an unknown crate is logged and skipped. Drops are read from
 * the world's item list in the order they appeared.
 */
package me.theone1000.lootcrates;

import static me.theone1000.lootcrates.TestServer.slot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftItem;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObtainingTest {
    @TempDir
    Path root;

    /**
     * Describes every dropped item entity in the world, in spawn order.
     */
    private static List<String> drops(TestServer server) {
        return server.server.getWorld().getItems().stream().map(item -> CraftServer.describe(item.getItemStack())).toList();
    }

    @Test
    void mobsFishingShearingAndNewChunksGiveCratesWithinTheRuleAmounts() throws Exception {
        TestServer server = TestServer.start(root, null).run("join Steve", "kill skeleton Steve", "kill zombie Steve");
        // Only one of the two kills drops anything: a stack of 1 or 2 common crates.
        assertEquals(1, drops(server).size());
        assertTrue(List.of("1 x " + TestServer.COMMON_CRATE, "2 x " + TestServer.COMMON_CRATE).contains(drops(server).get(0)));

        // Fishing spawns the catch at once as item 1. The crate follows one tick later as item 2
        // with the same velocity as the catch.
        server.run("fish Steve");
        CraftItem fish = server.server.getWorld().getItems().get(1);
        assertEquals(2, drops(server).size());
        server.run("tick");
        assertEquals("1 x " + TestServer.COMMON_CRATE, drops(server).get(2));
        assertEquals(fish.getVelocity(), server.server.getWorld().getItems().get(2).getVelocity());

        server.run("shear Steve");
        assertEquals("1 x " + TestServer.COMMON_CRATE, drops(server).get(3));

        // After a new chunk the chest's first slot is still empty at 39 ticks and holds 1 or 2
        // rare crates one tick later.
        server.run("chunk Steve", "tick 39");
        Inventory chest = server.server.getWorld().getChests().get(0).getBlockInventory();
        assertNull(chest.getItem(0));
        server.run("tick");
        assertTrue(List.of("1 x " + TestServer.RARE_CRATE, "2 x " + TestServer.RARE_CRATE).contains(slot(chest, 0)));
    }

    @Test
    void rulesMayBeGroupedAndARuleForAnUnknownCrateIsLoggedAndSkipped() throws Exception {
        // 'box,1,3,3' reads crate, chance, min and max, so the skeleton drops exactly 3 and
        // shearing 2. Rules may sit under Mobs or directly under Obtaining.
        TestServer server = TestServer.start(root, """
                Options: {Values: {}}
                LootCrates:
                  box: {Inventory: {}, DisplayItem: {Type: CHEST}, Loot: {box: {ChanceMinMax: '1,1,1'}}}
                Obtaining:
                  Mobs:
                    skeleton: ['box,1,3,3']
                  creeper: ['lost,1,1,1']
                  shearing: ['box,1,2,2']
                """).run("join Steve", "kill skeleton Steve", "kill creeper Steve", "shear Steve");

        // creeper's rule names lost, which is no crate, so it is logged and that kill drops
        // nothing: only the two box stacks appear.
        assertTrue(server.console().contains("[LootCrates] Invalid Crate in Obtaining.creeper"));
        assertEquals(List.of("3 x CHEST CraftMetaBlockState{pdc={lootcrates:cratetype=box}, state=state{CHEST}}",
                "2 x CHEST CraftMetaBlockState{pdc={lootcrates:cratetype=box}, state=state{CHEST}}"), drops(server));
    }
}
