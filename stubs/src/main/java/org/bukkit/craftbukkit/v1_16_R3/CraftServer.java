// Stand-in for CraftBukkit's CraftServer: one world, players, services, scheduler, and the console's verbs.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_16_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class CraftServer implements Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final CraftWorld world = new CraftWorld();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<UUID, Double> balances = new HashMap<>();

    public CraftServer(File root, boolean economy) {
        this.pluginsFolder = new File(root, "plugins");
        Bukkit.setServer(this);
        if (economy) {
            servicesManager.register(Economy.class, new Economy() {
                @Override
                public double getBalance(OfflinePlayer player) {
                    return balances.getOrDefault(player.getUniqueId(), 0D);
                }

                @Override
                public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
                    if (getBalance(player) < amount) {
                        return new EconomyResponse(false);
                    }
                    balances.merge(player.getUniqueId(), -amount, Double::sum);
                    return new EconomyResponse(true);
                }
            });
        }
    }

    public JavaPlugin load(File pluginFile) throws Exception {
        JavaPlugin plugin = pluginManager.loadPlugin(pluginFile, pluginsFolder);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CraftConsoleCommandSender getConsoleSender() {
        return console;
    }

    public CraftWorld getWorld() {
        return world;
    }

    @Override
    public CraftPlayer getPlayer(String name) {
        // Only an exact, case-insensitive name is found; CraftBukkit's getPlayer falls back to an
        // online player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is ignored here, whereas Bukkit keeps it as the inventory's holder.
        return new CraftInventory(size, title);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // An unknown command is only logged to the console, and the method still returns true;
        // Bukkit's dispatchCommand returns false when no command matches.
        if (!runCommand(sender, commandLine)) {
            console.sendMessage(sender.getName() + " issued server command: /" + commandLine);
        }
        return true;
    }

    private boolean runCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        PluginCommand command = pluginManager.getCommand(label);
        if (command == null) {
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    /**
     * Runs one console line (the README lists its verbs); returns false once the server has stopped.
     */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        String[] split = line.trim().split("\\s+", 3);
        String rest = split.length > 2 ? split[2] : "";
        try {
            switch (words[0].toLowerCase()) {
                case "":
                    break;
                case "join":
                    CraftPlayer joined = new CraftPlayer(words[1], new Location(world, 0, 64, 0));
                    players.put(words[1].toLowerCase(), joined);
                    balances.put(joined.getUniqueId(), words.length > 2 ? Double.parseDouble(words[2]) : 0D);
                    System.out.println(words[1] + " joined the game");
                    break;
                case "op":
                    player(words[1]).setOp(true);
                    break;
                case "as":
                    if (!runCommand(player(words[1]), rest)) {
                        player(words[1]).sendMessage("Unknown command. Type \"/help\" for help.");
                    }
                    break;
                case "use":
                    CraftPlayer user = player(words[1]);
                    pluginManager.callEvent(new PlayerInteractEvent(user, Action.RIGHT_CLICK_AIR,
                            user.getInventory().getItem(user.getInventory().getHeldItemSlot()), null, EquipmentSlot.HAND));
                    break;
                case "click":
                    CraftPlayer clicker = player(words[1]);
                    if (clicker.getOpenInventory() == null) {
                        System.out.println(clicker.getName() + " has no inventory open");
                    } else {
                        pluginManager.callEvent(new InventoryClickEvent(clicker, clicker.getOpenInventory(), Integer.parseInt(words[2])));
                    }
                    break;
                case "close":
                    player(words[1]).closeInventory();
                    break;
                case "quit":
                    CraftPlayer leaving = player(words[1]);
                    pluginManager.callEvent(new PlayerQuitEvent(leaving));
                    players.remove(leaving.getName().toLowerCase());
                    System.out.println(leaving.getName() + " left the game");
                    break;
                case "kill":
                    CraftEntity mob = new CraftEntity(EntityType.valueOf(words[1].toUpperCase()), player(words[2]).getLocation());
                    pluginManager.callEvent(new EntityDeathEvent(mob));
                    break;
                case "fish":
                    CraftPlayer fisher = player(words[1]);
                    Item fish = world.dropItem(fisher.getLocation(), new ItemStack(Material.COD));
                    fish.setVelocity(new Vector(0, 0.3, 0));
                    pluginManager.callEvent(new PlayerFishEvent(fish, PlayerFishEvent.State.CAUGHT_FISH));
                    break;
                case "shear":
                    CraftPlayer shearer = player(words[1]);
                    pluginManager.callEvent(new PlayerShearEntityEvent(new CraftEntity(EntityType.SHEEP, shearer.getLocation())));
                    break;
                case "chunk":
                    player(words[1]);
                    pluginManager.callEvent(new ChunkPopulateEvent(world.generateChunk()));
                    break;
                case "tick":
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        scheduler.tick();
                    }
                    break;
                case "inv":
                    printInventories(player(words[1]));
                    break;
                case "chests":
                    for (int i = 0; i < world.getChests().size(); i++) {
                        System.out.println("chest " + i + ":");
                        printSlots(world.getChests().get(i).getBlockInventory(), false);
                    }
                    break;
                case "drops":
                    for (int i = 0; i < world.getItems().size(); i++) {
                        Item item = world.getItems().get(i);
                        System.out.println(i + ": " + describe(item.getItemStack()) + " at " + item.getLocation());
                    }
                    break;
                case "papi":
                    System.out.println(ChatColor.stripColor(PlaceholderAPI.setPlaceholders(player(words[1]), rest)));
                    break;
                case "stop":
                    stop();
                    return false;
                default:
                    if (!runCommand(console, line)) {
                        console.sendMessage("Unknown command. Type \"/help\" for help.");
                    }
            }
        } catch (RuntimeException e) {
            System.out.println("Could not run '" + line.trim() + "': " + e);
        }
        return true;
    }

    public void stop() {
        pluginManager.disablePlugins();
        System.out.println("Server stopped");
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player online named " + name);
        }
        return player;
    }

    private void printInventories(CraftPlayer player) {
        System.out.println(player.getName() + ": money " + balances.getOrDefault(player.getUniqueId(), 0D));
        printSlots(player.getInventory(), false);
        CraftInventory open = (CraftInventory) player.getOpenInventory();
        if (open != null) {
            System.out.println("open: \"" + ChatColor.stripColor(open.getTitle()) + "\" (" + open.getSize() + " slots)");
            printSlots(open, true);
        }
    }

    private static void printSlots(Inventory inventory, boolean withEmpty) {
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item != null || withEmpty) {
                System.out.println("  " + i + ": " + (item == null ? "empty" : describe(item)));
            }
        }
    }

    // "<amount> x <TYPE>", then the item meta's own parts, without colours.
    public static String describe(ItemStack item) {
        return ChatColor.stripColor(item.toString());
    }
}
