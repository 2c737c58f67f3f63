/*
 * Checks start-up. With an economy the plugin enables, writes its default config.yml and logs
 * nothing. Without one it disables itself with a console notice, and /crates is then answered as
 * an unknown command.
 */
package me.theone1000.lootcrates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path root;

    @Test
    void enablesWithAnEconomyAndWritesTheDefaultConfig() throws Exception {
        TestServer server = TestServer.start(root, null);

        assertTrue(server.plugin.isEnabled());
        assertTrue(Files.exists(root.resolve("plugins/LootCrates/config.yml")));
        assertEquals(List.of(), server.console());
        server.run("crates list");
        // The listing prints its header and then one line for each of the two default crates,
        // which puts the header third from the end.
        assertEquals("Crates for sale (page 1 of 1):", server.console().get(server.console().size() - 3));
    }

    @Test
    void disablesItselfWithoutAnEconomy() throws Exception {
        TestServer server = TestServer.startWithoutEconomy(root);

        assertFalse(server.plugin.isEnabled());
        assertTrue(server.console().get(0).startsWith("[LootCrates] Disabled due to no Vault dependency found!"));
        server.run("crates list");
        assertEquals("Unknown command. Type \"/help\" for help.", server.console().get(server.console().size() - 1));
    }
}
