/*
 * Plays crate games from end to end. A crate is given and used from the hand, and its 9-slot game
 * inventory is clicked, closed, left or stopped while the tests check what the player receives and
 * what the game shows. CONFIG defines four crates, each isolating one behaviour: lucky (a Gem with
 * commands and messages, two claims), coins (exactly 2 gold per claim, two claims), token (a
 * display-only item) and empty (loot with zero chance). Every test starts with Steve joined, and
 * open() reads whatever inventory he has open at that moment.
 */
package me.theone1000.lootcrates;

import static me.theone1000.lootcrates.TestServer.slot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftChest;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameTest {
    /**
     * ChanceMinMax reads chance, min and max, as the tests show. coins' '1,2,2' yields 2 gold per
     * claim, empty's '0,1,1' never wins, and lucky's '1,1,30' yields 1 to 30 Gems. Rows: 1 gives 9
     * slots.
     */
    private static final String CONFIG = """
            Options:
              UnluckyItem: {Type: GRAY_STAINED_GLASS_PANE, Name: Unlucky}
              UnclaimedItem: {Type: BLUE_STAINED_GLASS_PANE, Name: Unclaimed}
              GameOverItem: {Type: RED_STAINED_GLASS_PANE, Name: Over}
              Values: {}
            Items:
              Gem:
                Type: EMERALD
                Name: Gem
                Commands: ['reward %player_name%']
                Multi-Command-Execute: true
                Messages:
                  Tell: {MessageType: player, Messages: ['You won, %player_name%']}
                  Log: {MessageType: console, Messages: ['%player_name% won']}
              Token: {Type: NAME_TAG, Name: Token, Use-Item-As-Display-Only: true}
              Coin: {Type: GOLD_INGOT}
            LootCrates:
              lucky:
                MaxItemClaimAmount: 2
                Inventory: {Title: '&6Lucky', Rows: 1}
                DisplayItem: {Type: CHEST, Name: Lucky}
                Loot: {Gem: {ChanceMinMax: '1,1,30'}}
              coins:
                MaxItemClaimAmount: 2
                Inventory: {Rows: 1}
                DisplayItem: {Type: CHEST, Name: Coins}
                Loot: {Coin: {ChanceMinMax: '1,2,2'}}
              token:
                MaxItemClaimAmount: 1
                Inventory: {Rows: 1}
                DisplayItem: {Type: CHEST, Name: Token crate}
                Loot: {Token: {ChanceMinMax: '1,1,1'}}
              empty:
                MaxItemClaimAmount: 1
                Inventory: {Rows: 1}
                DisplayItem: {Type: CHEST, Name: Empty}
                Loot: {Gem: {ChanceMinMax: '0,1,1'}}
            """;

    @TempDir
    Path root;
    TestServer server;

    @BeforeEach
    void start() throws Exception {
        // A fresh server per test in its own folder, with CONFIG written first and Steve already
        // joined.
        server = TestServer.start(root, CONFIG).run("join Steve");
    }

    private Inventory steve() {
        return server.player("Steve").getInventory();
    }

    @Test
    void useTakesOneCrateAndOpensTheGame() {
        // Giving 2 and using one leaves a single crate in slot 0, still tagged in its persistent
        // data as lootcrates:cratetype=lucky.
        server.run("crates give Steve lucky 2", "use Steve");

        assertEquals("1 x CHEST CraftMetaBlockState{name=Lucky, pdc={lootcrates:cratetype=lucky}, state=state{CHEST}}", slot(steve(), 0));
        // The '&6Lucky' title carries a colour code, so it is stripped before comparing; every one
        // of the 9 slots starts as the Unclaimed pane.
        assertEquals("Lucky", org.bukkit.ChatColor.stripColor(server.open("Steve").getTitle()));
        assertEquals(9, server.open("Steve").getSize());
        for (int i = 0; i < 9; i++) {
            assertEquals("1 x BLUE_STAINED_GLASS_PANE CraftMetaItem{name=Unclaimed}", slot(server.open("Steve"), i));
        }
    }

    @Test
    void clicksClaimTheRolledItemOncePerSlotUntilTheGameIsOver() {
        server.run("crates give Steve lucky", "use Steve", "click Steve 0");
        Inventory game = server.open("Steve");
        // The Gem amount is read back from the game slot rather than fixed, because '1,1,30' rolls
        // anywhere from 1 to 30; Steve must get exactly that many.
        int first = game.getItem(0).getAmount();
        assertEquals(first + " x EMERALD CraftMetaItem{name=Gem}", slot(steve(), 0));

        // Clicking an already claimed slot gives nothing more.
        server.run("click Steve 0");
        assertEquals(first, steve().getItem(0).getAmount());

        // Slot 5 is the second and last claim allowed by MaxItemClaimAmount 2, so the click on 1
        // comes after the game is over and adds nothing. Every slot that was not claimed then
        // shows the Over pane.
        server.run("click Steve 5", "click Steve 1");
        assertEquals(first + game.getItem(5).getAmount(), steve().getItem(0).getAmount());
        for (int i : new int[] {1, 2, 3, 4, 6, 7, 8}) {
            assertEquals("1 x RED_STAINED_GLASS_PANE CraftMetaItem{name=Over}", slot(game, i));
        }
    }

    @Test
    void aClaimedItemRunsItsCommandsPerItemAndSendsItsMessages() {
        server.run("crates give Steve lucky", "use Steve", "click Steve 0");

        // Multi-Command-Execute runs the reward command once per Gem won, so its count in the
        // console equals the claimed stack size. The console-type message carries the [LootCrates]
        // <Crate> prefix, and Steve receives only the player-type message.
        assertEquals(server.open("Steve").getItem(0).getAmount(), Collections.frequency(server.console(), "CONSOLE issued server command: /reward Steve"));
        assertTrue(server.console().contains("[LootCrates] <Crate> Steve won"));
        assertEquals(List.of("You won, Steve"), server.messages("Steve"));
    }

    @Test
    void aDisplayOnlyItemIsShownNotGivenAndNoWinShowsTheUnluckyItem() {
        server.run("crates give Steve token", "use Steve", "click Steve 0");
        // Use-Item-As-Display-Only shows the name tag in the clicked slot but puts nothing in
        // Steve's inventory.
        assertEquals("1 x NAME_TAG CraftMetaItem{name=Token}", slot(server.open("Steve"), 0));
        assertNull(steve().getItem(0));

        // The token game is closed before the next crate is used. empty's zero chance never wins,
        // so the clicked slot shows the Unlucky pane and nothing is given.
        server.run("close Steve", "crates give Steve empty", "use Steve", "click Steve 4");
        assertEquals("1 x GRAY_STAINED_GLASS_PANE CraftMetaItem{name=Unlucky}", slot(server.open("Steve"), 4));
        assertNull(steve().getItem(0));
    }

    @Test
    void closingBeforeTheEndReopensTheGameNextTickButNotAfterTheEnd() {
        server.run("crates give Steve lucky", "use Steve");
        Inventory game = server.open("Steve");

        // Closing mid-game removes the view at once, and the very same inventory object is
        // reopened on the next tick, so progress is kept.
        server.run("close Steve");
        assertNull(server.open("Steve"));
        server.run("tick");
        assertSame(game, server.open("Steve"));

        // Once the two claims have ended the game, closing it stays closed after a tick.
        server.run("click Steve 0", "click Steve 1", "close Steve", "tick");
        assertNull(server.open("Steve"));
    }

    @Test
    void leavingOrStoppingMidGameGivesTheClaimsLeft() throws Exception {
        // The inventory is captured before quit so the check does not depend on looking Steve up
        // after he has left.
        Inventory inventory = steve();
        server.run("crates give Steve coins", "use Steve", "click Steve 0", "quit Steve");
        // One claim was clicked and one was left, yet Steve ends with 4 gold: 2 per claim over
        // MaxItemClaimAmount 2.
        assertEquals("4 x GOLD_INGOT CraftMetaItem{}", slot(inventory, 0));

        // The second server needs its own folder. Stopping it with Alex in a game he never clicked
        // still hands him both claims, 4 gold.
        TestServer stopped = TestServer.start(root.resolve("second"), CONFIG).run("join Alex", "crates give Alex coins", "use Alex", "stop");
        assertEquals("4 x GOLD_INGOT CraftMetaItem{}", slot(stopped.player("Alex").getInventory(), 0));
    }

    @Test
    void rightClickingAChestWithACrateInHandOpensNothing() {
        server.run("crates give Steve lucky");
        CraftChest chest = new CraftChest();
        // A right-click on a chest block while holding a crate must neither start a game nor use
        // up the crate.
        server.server.getPluginManager().callEvent(new PlayerInteractEvent(server.player("Steve"), Action.RIGHT_CLICK_BLOCK, steve().getItem(0), () -> chest, EquipmentSlot.HAND));

        assertNull(server.open("Steve"));
        assertEquals("1 x CHEST CraftMetaBlockState{name=Lucky, pdc={lootcrates:cratetype=lucky}, state=state{CHEST}}", slot(steve(), 0));
    }

    @Test
    void usingACrateInTheOffHandTakesThatCrateAndLeavesTheMainHand() {
        server.run("crates give Steve lucky");
        PlayerInventory inventory = server.player("Steve").getInventory();
        // Moves the crate to the off hand and puts a diamond in slot 0, so the event names
        // OFF_HAND and only that crate may be taken.
        inventory.setItem(EquipmentSlot.OFF_HAND, inventory.getItem(0));
        inventory.setItem(0, new ItemStack(Material.DIAMOND));
        server.server.getPluginManager().callEvent(new PlayerInteractEvent(server.player("Steve"), Action.RIGHT_CLICK_AIR,
                inventory.getItemInOffHand(), null, EquipmentSlot.OFF_HAND));

        assertEquals(9, server.open("Steve").getSize());
        assertEquals("1 x DIAMOND", slot(inventory, 0));
        assertEquals(Material.AIR, inventory.getItemInOffHand().getType());
    }
}
