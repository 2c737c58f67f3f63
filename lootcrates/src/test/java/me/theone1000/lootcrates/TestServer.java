package me.theone1000.lootcrates;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server with LootCrates loaded from its classes folder, as the console start loads it from its jar.
 */
final class TestServer {
    final CraftServer server;
    final JavaPlugin plugin;
    final Path root;

    private TestServer(Path root, boolean economy) throws Exception {
        this.root = root;
        this.server = new CraftServer(root.toFile(), economy);
        // This path is relative to the working directory, so the main sources must be compiled
        // into target/classes before the tests run.
        this.plugin = server.load(new File("target/classes"));
    }

    /** Starts with the default config.yml, or with the given one written to the data folder first. */
    static TestServer start(Path root, String config) throws Exception {
        // Written before the constructor loads the plugin. With null nothing is written and the
        // plugin writes its own default, as StartTest checks.
        if (config != null) {
            Path folder = Files.createDirectories(root.resolve("plugins/LootCrates"));
            Files.writeString(folder.resolve("config.yml"), config);
        }
        return new TestServer(root, true);
    }

    static TestServer startWithoutEconomy(Path root) throws Exception {
        return new TestServer(root, false);
    }

    /**
     * Feeds each line to the server as console input, in order, and returns this so calls can be
     * chained.
     */
    TestServer run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        return this;
    }

    /**
     * Throws ClassCastException if the loaded plugin is not a Main.
     */
    Main main() {
        return (Main) plugin;
    }

    List<String> console() {
        return server.getConsoleSender().getMessages();
    }

    CraftPlayer player(String name) {
        return server.getPlayer(name);
    }

    List<String> messages(String player) {
        return player(player).getMessages();
    }

    CraftInventory open(String player) {
        return (CraftInventory) player(player).getOpenInventory();
    }

    /** The default config's crates as the stand-in describes them after their amount, e.g. "2 x " + COMMON_CRATE. */
    static final String COMMON_CRATE = "CHEST CraftMetaBlockState{name=Common Crate, lore=[Right-click to open], pdc={lootcrates:cratetype=common}, state=state{CHEST}}";
    static final String RARE_CRATE = "ENDER_CHEST CraftMetaBlockState{name=Rare Crate, pdc={lootcrates:cratetype=rare}, state=state{ENDER_CHEST}}";

    /** The stand-in's one-line description of a slot, e.g. "2 x " + COMMON_CRATE, or null. */
    static String slot(org.bukkit.inventory.Inventory inventory, int index) {
        // An empty slot gives null rather than a description.
        return inventory.getItem(index) == null ? null : CraftServer.describe(inventory.getItem(index));
    }

    String config() throws IOException {
        return Files.readString(root.resolve("plugins/LootCrates/config.yml"));
    }
}
