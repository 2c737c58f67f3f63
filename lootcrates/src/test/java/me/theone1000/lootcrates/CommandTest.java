/*
 * Drives the /crates command through TestServer and checks the replies, inventories and balances
 * it leaves. Each test starts a fresh server in its own temporary folder, usually with the default
 * config. It then feeds run() lines such as "join Steve" or "as Steve crates buy common 2".
 * console() and messages() keep every line sent so far, so assertions read the newest line with
 * last() or a sublist counted back from the end. Results of one run() carry into the next within a
 * test, so the order of the steps matters.
 */
package me.theone1000.lootcrates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    /**
     * JUnit gives each test a new empty folder, so the plugins folder and config.yml written in
     * one test never reach another.
     */
    @TempDir
    Path root;

    /**
     * Returns the newest line of a transcript; with nothing sent yet, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    void mainCommandAnswersNoArgumentsUnknownCommandAndMissingPermission() throws Exception {
        TestServer server = TestServer.start(root, null).run("join Steve", "crates");
        assertEquals("Usage: /crates <buy, give, reload, list, testmeta>", last(server.console()));

        server.run("crates open");
        assertEquals("open is not a sub-command of /crates.", last(server.console()));

        // Steve is never made op in this test (testMetaNames needs "op Steve"), so both
        // sub-commands are refused. The empty slot 0 shows the refused give handed out nothing.
        server.run("as Steve crates give Steve common", "as Steve crates reload");
        assertEquals(List.of("You may not use that sub-command.", "You may not use that sub-command."), server.messages("Steve"));
        assertNull(server.player("Steve").getInventory().getItem(0));
    }

    @Test
    void giveHandsTaggedCratesToTheTargetOrToEveryone() throws Exception {
        // Lower-case steve still reaches Steve, so the target name is matched without regard to
        // case.
        TestServer server = TestServer.start(root, null).run("join Steve", "join Alex", "crates give steve common 2");

        assertEquals("2 x " + TestServer.COMMON_CRATE, TestServer.slot(server.player("Steve").getInventory(), 0));
        // The target is told who sent the crates (CONSOLE) while the sender gets the confirmation;
        // Alex, who was not named, hears nothing.
        assertEquals(List.of("CONSOLE gave you 2 common crate(s)."), server.messages("Steve"));
        assertEquals("Gave 2 common crate(s) to Steve.", last(server.console()));
        assertEquals(List.of(), server.messages("Alex"));

        // With no amount each online player gets 1. Steve's rare crate lands in slot 1 because
        // slot 0 already holds his commons.
        server.run("crates give all rare");
        assertEquals("1 x " + TestServer.RARE_CRATE, TestServer.slot(server.player("Steve").getInventory(), 1));
        assertEquals("1 x " + TestServer.RARE_CRATE, TestServer.slot(server.player("Alex").getInventory(), 0));
        assertEquals(List.of("CONSOLE gave you 1 rare crate(s)."), server.messages("Alex"));
    }

    @Test
    void giveReportsEachMissingOrWrongArgument() throws Exception {
        TestServer server = TestServer.start(root, null).run("join Steve");

        // Each step omits or breaks the next argument, target first and then crate, and the last
        // hint lists the configured crate names.
        server.run("crates give");
        assertEquals("Usage: /crates give <player|all> <crate> [amount]", last(server.console()));
        server.run("crates give Herobrine common");
        assertEquals("Herobrine is not online.", last(server.console()));
        server.run("crates give Steve");
        assertEquals("Name a crate: common, rare", last(server.console()));
        server.run("crates give Steve legendary");
        assertEquals("legendary is not a crate.", last(server.console()));
        // None of the failed gives put anything in Steve's inventory.
        assertNull(server.player("Steve").getInventory().getItem(0));
    }

    @Test
    void buyTakesThePriceTimesTheAmountAndGivesTheCrates() throws Exception {
        // "join Steve 500" starts Steve with a balance of 500. The default common price is 100, so
        // 2 crates cost 200 and leave 300.
        TestServer server = TestServer.start(root, null).run("join Steve 500", "as Steve crates buy common 2");

        assertEquals(300, server.main().getEconomy().getBalance(server.player("Steve")));
        assertEquals("2 x " + TestServer.COMMON_CRATE, TestServer.slot(server.player("Steve").getInventory(), 0));
        assertEquals("You bought 2 common crate(s) for $200.", last(server.messages("Steve")));
    }

    @Test
    void buyRefusesTheConsoleUnknownCratesAndTooLittleMoney() throws Exception {
        // Run as a player with no crate named, buy sends its usage line to that player rather than
        // to the console.
        TestServer server = TestServer.start(root, null).run("join Steve 500", "as Steve crates buy");
        assertEquals("Usage: /crates buy <crate> [amount]", last(server.messages("Steve")));

        server.run("crates buy common");
        assertEquals("Only players can do that.", last(server.console()));
        server.run("as Steve crates buy legendary");
        assertEquals("legendary is not a crate.", last(server.messages("Steve")));
        // Two rare crates cost more than Steve's 500, so this purchase is refused.
        server.run("as Steve crates buy rare 2");
        assertEquals("You cannot afford 2 rare crate(s).", last(server.messages("Steve")));

        // After the three refusals the balance is still 500 and the inventory still empty.
        assertEquals(500, server.main().getEconomy().getBalance(server.player("Steve")));
        assertNull(server.player("Steve").getInventory().getItem(0));

        // 99.5 is only 0.5 short of one 100 common crate, and it is still refused.
        server.run("join Alex 99.5", "as Alex crates buy common");
        assertEquals("You cannot afford 1 common crate(s).", last(server.messages("Alex")));
        assertNull(server.player("Alex").getInventory().getItem(0));
    }

    @Test
    void listShowsPricedCratesDearestFirstTenAPage() throws Exception {
        // The header and item formats use the %Page%, %MaxPages%, %Element%, %Crate_Name% and
        // %Price% placeholders; each crate gets an empty Inventory section and a single loot
        // entry.
        StringBuilder crates = new StringBuilder("Options:\n  Values:\n    List:\n      Header: ['%Page%/%MaxPages%']\n"
                + "      Item: ['%Element% %Crate_Name% %Price%']\nLootCrates:\n");
        // i from 0 to 11 makes twelve crates, c0 to c11, priced 0 to 110 in steps of 10.
        for (int i = 0; i <= 11; i++) {
            crates.append("  c").append(i).append(":\n    Price: ").append(i * 10)
                    .append("\n    Inventory: {}\n    DisplayItem: {Type: CHEST}\n    Loot: {c0: {ChanceMinMax: '1,1,1'}}\n");
        }
        TestServer server = TestServer.start(root, crates.toString()).run("crates list");
        List<String> console = server.console();
        // Page 1 prints 11 lines, the header plus ten items sorted dearest first: element 1 is c11
        // at 110 and element 10 is c2 at 20. The sublist from size-11 to size-8 picks the header
        // and the first two items.
        assertEquals(List.of("1/2", "1 c11 110", "2 c10 100"), console.subList(console.size() - 11, console.size() - 8));
        assertEquals("10 c2 20", last(console));

        server.run("crates list 2");
        // Page 2 holds only c1. The 0-priced c0 is not listed, so 11 priced crates fill exactly
        // two pages.
        assertEquals(List.of("2/2", "11 c1 10"), console.subList(console.size() - 2, console.size()));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        TestServer server = TestServer.start(root, null);
        // Edits the config on disk after start-up; the new price should appear only after reload.
        Files.writeString(root.resolve("plugins/LootCrates/config.yml"), server.config().replace("Price: 100", "Price: 150"));

        server.run("crates reload", "crates list");
        assertEquals("2. common for $150", last(server.console()));
        // The list added three lines after the reload notice: its header, then rare, then common
        // as element 2. That puts the notice fourth from the end.
        assertEquals("LootCrates reloaded.", server.console().get(server.console().size() - 4));
    }

    @Test
    void testMetaNamesTheHeldItemsMetaAndBlockState() throws Exception {
        // The given crate sits in slot 0, the main hand, so testmeta reports its block-state meta.
        // Index 0 of Steve's messages is the give notice, so the sublist from 1 to 3 holds the two
        // testmeta lines.
        TestServer server = TestServer.start(root, null).run("join Steve", "op Steve", "crates give Steve common", "as Steve crates testmeta");

        assertEquals(List.of("MainHand: CraftMetaBlockState", "MainHand-State: class org.bukkit.craftbukkit.v1_16_R3.block.CraftBlockState"),
                server.messages("Steve").subList(1, 3));
        // From the console testmeta refuses with its own wording, unlike buy's "Only players can
        // do that."
        server.run("crates testmeta");
        assertEquals("Only players can use this command.", last(server.console()));
    }
}
