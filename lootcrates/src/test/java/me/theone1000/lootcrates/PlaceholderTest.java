/*
 * Checks the lootcrates PlaceholderAPI placeholders: crate fields read from the default config,
 * counts of crates and of players in a game, coloured name lists and a random minmax value. Tokens
 * of other plugins are left as written, while lootcrates tokens that match no field become empty
 * text.
 */
package me.theone1000.lootcrates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import me.clip.placeholderapi.PlaceholderAPI;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholderTest {
    @TempDir
    Path root;

    @Test
    void crateFieldsAndCountsComeFromTheConfigAndTheGames() throws Exception {
        TestServer server = TestServer.start(root, null).run("join Steve");
        String fields = "%lootcrates_common_price%|%lootcrates_rare_inventorytitle%|%lootcrates_rare_inventoryrows%|"
                + "%lootcrates_common_maxclaimamount%|%lootcrates_crates%|%lootcrates_players_opening_crates%|%other_thing%";
        // crates counts the two default crates, and players_opening_crates is 0 before any game.
        assertEquals("100|\u00a75Rare Crate|1|3|2|0|%other_thing%", PlaceholderAPI.setPlaceholders(server.player("Steve"), fields));

        server.run("crates give Steve rare", "use Steve");
        assertEquals("1", PlaceholderAPI.setPlaceholders(server.player("Steve"), "%lootcrates_players_opening_crates%"));
        // A null player is accepted here.
        assertEquals("|", PlaceholderAPI.setPlaceholders(null, "%lootcrates_common_colour%|%lootcrates_common_price_now%"));
    }

    @Test
    void listsJoinNamesInTheirColoursWithAquaForUnknownOnes() throws Exception {
        TestServer.start(root, null);

        // The two colours after the last underscore set the separator, then the names: 'gray,aqua'
        // gives aqua names with gray commas. The unknown plaid falls back to aqua for the commas.
        assertEquals("\u00a7bcommon\u00a77, \u00a7brare", PlaceholderAPI.setPlaceholders(null, "%lootcrates_list_crates_gray,aqua%"));
        assertEquals("\u00a7acommon\u00a7b, \u00a7arare", PlaceholderAPI.setPlaceholders(null, "%lootcrates_list_crates_plaid,green%"));
        assertEquals("\u00a7bbuy\u00a76, \u00a7bgive\u00a76, \u00a7breload\u00a76, \u00a7blist\u00a76, \u00a7btestmeta",
                PlaceholderAPI.setPlaceholders(null, "%lootcrates_list_commands_gold,aqua%"));
        // With only one colour given, the list comes out empty.
        assertEquals("", PlaceholderAPI.setPlaceholders(null, "%lootcrates_list_crates_gray%"));
    }

    @Test
    void minmaxStaysWithinItsBounds() throws Exception {
        TestServer.start(root, null);
        // Fifty draws of minmax_2_4 must each land between 2 and 4 inclusive.
        for (int i = 0; i < 50; i++) {
            int value = Integer.parseInt(PlaceholderAPI.setPlaceholders(null, "%lootcrates_minmax_2_4%"));
            assertTrue(value >= 2 && value <= 4, "minmax gave " + value);
        }
    }
}
