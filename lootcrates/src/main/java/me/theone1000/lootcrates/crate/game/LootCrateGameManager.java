/*
 * Runs the click-to-reveal crate game. reload loads three option items from the config, and a
 * right click with a crate-tagged item uses one up and opens a game. Each click on an unrevealed
 * slot rolls and claims a loot item, and closing the inventory reopens it until the crate's claim
 * limit is met. inGame, keyed by player UUID, blocks a second game and routes the inventory
 * events, and quitting hands out the remaining claims directly.
 */
package me.theone1000.lootcrates.crate.game;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.item.CommonItem;
import me.theone1000.lootcrates.item.LootItem;
import me.theone1000.lootcrates.item.configurator.ItemConfigurator;
import me.theone1000.lootcrates.item.message.MessageTypeManager;
import me.theone1000.lootcrates.properties.commonitem.CommonItemProperties;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.tuple.Pair;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;

public class LootCrateGameManager implements Listener {

    /**
     * Filled by reload under the keys UnluckyItem, UnclaimedItem and GameOverItem; openGame and
     * onClick call getItem on these entries, so reload has to run before any game opens.
     */
    private Map<String, CommonItem> optionItems;
    /**
     * Holds one entry per player with an open game; an entry is removed on close once the limit is
     * reached, or by forceEndGame.
     */
    private final Map<UUID, LootCrateGame> inGame;
    private final Main instance;

    public LootCrateGameManager(Main instance) {
        this.instance = instance;

        optionItems = Maps.newHashMap();
        this.inGame = Maps.newHashMap();
    }

    public Collection<LootCrateGame> getGames() {
        return inGame.values();
    }

    /**
     * A missing Options section, or a section ItemConfigurator returns null for, is logged and
     * replaced by a plain stack of the paired material: air for unlucky, a blue pane for unclaimed
     * and a red pane for game over. Each reload overwrites the earlier entries.
     */
    public void reload() {

        List<Pair<String, Material>> itemNames = Lists.newArrayList(
                Pair.of("UnluckyItem", Material.AIR),
                Pair.of("UnclaimedItem", Material.BLUE_STAINED_GLASS_PANE),
                Pair.of("GameOverItem", Material.RED_STAINED_GLASS_PANE)
        );

        LoggerInstance logger = LoggerInstance.getLogger(Main.class);

        ConfigurationSection options = instance.getConfig().getConfigurationSection("Options");
        for(Pair<String, Material> pair : itemNames) {

            CommonItem item = null;

            if(options == null) {
                logger.log("Options is null. Using default item for " + pair.getLeft());
                item = new CommonItem(new ItemStack(pair.getRight()), null);
            } else {
                item = ItemConfigurator.newItem(options.getConfigurationSection(pair.getLeft()));
                if(item == null) {
                    item = new CommonItem(new ItemStack(pair.getRight()), null);
                    logger.log(pair.getLeft() + " is improperly configured in " + options.getCurrentPath() + " or is non existent. Using default item");
                }
            }

            optionItems.put(pair.getLeft(), item);
        }

    }

    /**
     * Does nothing if the player already has a game; every slot shows the unclaimed item before
     * the game is registered and opened.
     */
    public void openGame(Player player, LootCrate crate) {

        LootCrateGame game = inGame.get(player.getUniqueId());
        if(game != null) return;

        game = new LootCrateGame(player, crate);

        Inventory inv = game.getInventory();

        ItemStack unclaimedItem = optionItems.get("UnclaimedItem").getItem();

        for(int i = 0; i < inv.getSize(); i++) {
            inv.setItem(i, unclaimedItem);
        }

        inGame.put(player.getUniqueId(), game);
        player.openInventory(game.getInventory());
        System.out.println("Opened Game.");
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        final Player player = (Player) e.getPlayer();

        final LootCrateGame game = inGame.get(e.getPlayer().getUniqueId());

        if(game == null) return;


        // At or over the claim limit the game is dropped. Otherwise the same inventory is reopened
        // one tick after the close, so the player cannot leave while claims remain.
        if(game.getClaimedSlotsSize() >= game.getLootCrate().getCrateProperties().getMaxClaimAmount()) {
            inGame.remove(e.getPlayer().getUniqueId());
            return;
        }

        // Game not finished yet, reopen the inventory
        new BukkitRunnable() {
            @Override
            public void run() {
                player.openInventory(game.getInventory());
            }
        }.runTaskLater(instance, 1);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        Inventory clicked = e.getClickedInventory();
        if(clicked == null) return;

        LootCrateGame game = inGame.get(player.getUniqueId());
        if(game == null) return;
        // This is a reference comparison: only clicks inside this game's inventory are handled,
        // and clicks in the player's own inventory pass through uncancelled.
        if(clicked != game.getInventory()) return;

        ItemStack item = e.getCurrentItem();
        // Cancelling before the remaining checks stops items from being taken out, even from
        // claimed or empty slots.
        e.setCancelled(true);

        if(item == null) return;

        int slot = e.getSlot();

        // With a limit of 3 and 3 claims, further clicks do nothing, and a slot already revealed
        // is also ignored.
        if(game.getClaimedSlotsSize() >=
                game.getLootCrate().getCrateProperties().getMaxClaimAmount()
                || game.isSlotClaimed(slot)) return;

        // A null roll shows the unlucky item but still uses up a claim.
        LootItem lootItem = game.getLootCrate().getRandomLootItem();
        if(lootItem != null) {
            ChanceMinMaxProperties property = lootItem.getLootItemProperties().getProperty("ChanceMinMax");
            ItemStack randomedItem = property.getItemWithRandomedAmount(lootItem.getCommonItem().getItem());

            claimItem(player, randomedItem, lootItem);
            clicked.setItem(slot, randomedItem);
        } else {
            clicked.setItem(slot, optionItems.get("UnluckyItem").getItem());
        }

        game.addClaimedSlot(slot);

        // Once the limit is hit, each slot still unclaimed shows the game-over item; the game
        // stays in inGame until the inventory is closed.
        if(game.getClaimedSlotsSize() >= game.getLootCrate().getCrateProperties().getMaxClaimAmount()) {
            ItemStack gameOver = optionItems.get("GameOverItem").getItem();
            for(int unclaimedSlot : game.getUnclaimedSlots()) {
                game.getInventory().setItem(unclaimedSlot, gameOver);
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if(e.getAction() != Action.RIGHT_CLICK_AIR
                && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player player = e.getPlayer();

        ItemStack item = e.getItem();
        Block block = e.getClickedBlock();
        // Right clicks on container blocks are left alone, so chests still open normally while
        // holding a crate.
        if(block != null
                && block.getState() instanceof InventoryHolder) return;

        if(item == null || !item.hasItemMeta() || inGame.containsKey(player.getUniqueId())) return;

        // The crate name comes from a string tag under the manager's crate type key; untagged
        // items are left alone.
        String crateName = item.getItemMeta().getPersistentDataContainer().get(
                instance.getLootCrateManager().getCrateTypeKey(),
                PersistentDataType.STRING
        );

        if(crateName == null) return;

        LootCrate crate = instance.getLootCrateManager().getCrate(crateName);

        // Cancelled as soon as the item is known to be a crate, even when that crate is no longer
        // registered.
        e.setCancelled(true);
        if(crate == null) {
            player.sendMessage("Crate is missing from the LootCrateManager. Please contact an administrator to resolve this!");
            return;
        }

        // Takes one crate: the last item is removed from the hand that clicked, otherwise the
        // stack shrinks by one.
        if(item.getAmount() == 1) player.getInventory().setItem(e.getHand(), null);
        else item.setAmount(item.getAmount() - 1);

        openGame(player, crate);
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        forceEndGame(e.getPlayer());
    }

    public void forceEndGame(Player player) {
        LootCrateGame game = inGame.get(player.getUniqueId());

        if(game == null) return;

        inGame.remove(player.getUniqueId());

        // With a limit of 5 and 2 claimed, this makes 3 rolls; each non-null roll is given
        // straight to the player, and null rolls give nothing.
        int toGive = game.getLootCrate().getCrateProperties().getMaxClaimAmount() - game.getClaimedSlotsSize();

        for(int i = 0; i < toGive; i++) {
            LootItem lootItem = game.getLootCrate().getRandomLootItem();
            if(lootItem != null) {
                ChanceMinMaxProperties property = lootItem.getLootItemProperties().getProperty("ChanceMinMax");
                ItemStack randomedItem = property.getItemWithRandomedAmount(lootItem.getCommonItem().getItem());

                claimItem(player, randomedItem, lootItem);
                player.closeInventory();
            }
        }
    }

    /**
     * Gives the stack unless the item is display-only, then runs each command as the console with
     * the player's placeholders filled in, and sends any configured messages. With multi-command
     * execute on, a stack of 4 runs every command 4 times.
     */
    private void claimItem(Player player, ItemStack item, LootItem lootItem) {
        CommonItemProperties commonItemProperties = lootItem.getCommonItem().getCommonItemProperties();
        List<String> commands = commonItemProperties.getCommands();

        if(!commonItemProperties.isDisplayOnly()) Util.giveItem(player, item);

        if(commands != null) {
            int loopNum = commonItemProperties.isMultiCommandExecute() ? item.getAmount() : 1;

            for(int i = 0; i < loopNum; i++) {
                commands.forEach(cmd -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), PlaceholderAPI.setPlaceholders(player,cmd)));
            }
        }

        if(commonItemProperties.getMessages() != null) MessageTypeManager.sendMessage(player, commonItemProperties.getMessages());
    }

}
