/*
 * Turns gameplay events into crate item drops. Each listener maps its event to a lookup key: the
 * entity type name in lower case, "fishing" or "shearing". It passes that key to execute together
 * with a callback that places the item in the world. execute asks every registered crate for
 * obtaining data under that key. Chunk population works separately: it runs on the main thread,
 * rolls each crate against each chest in the new chunk, and fills the chests two seconds later.
 */
package me.theone1000.lootcrates.crate.obtaining;

import java.util.Collection;
import java.util.function.Consumer;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.properties.lootcrate.ObtainingProperties;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ObtainingListener implements Listener {

    private final Main instance;

    public ObtainingListener(Main instance) {
        this.instance = instance;
    }

    /**
     * Each crate is rolled on its own, so one event can yield several different crates. A crate is
     * skipped when it has no data for the key or when its chance roll returns null. Otherwise the
     * callback gets the crate's display item with a randomised amount.
     */
    public void execute(String key, Consumer<ItemStack> consumer) {
        Collection<LootCrate> crates = this.instance.getLootCrateManager().getCrates();
        for (LootCrate crate : crates) {
            ChanceMinMaxProperties property = crate.getObtainingProperties().getData(key);

            if (property == null) {
                continue;
            }

            ItemStack chanceItem = property.getElementByChance(crate.getCrateProperties().getDisplayItem().getItem());
            if (chanceItem == null) {
                continue;
            }
            ItemStack toGive = property.getItemWithRandomedAmount(chanceItem);
            consumer.accept(toGive);
        }
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        Location loc = e.getEntity().getLocation();
        // The key is the entity type in lower case, so a zombie death looks up "zombie". Drops
        // land at the spot where the entity died.
        this.execute(e.getEntityType().name().toLowerCase(), item -> e.getEntity().getWorld().dropItemNaturally(loc, item));
    }

    @EventHandler
    public void onFish(PlayerFishEvent e) {
        // Only a successful catch of an item entity counts; other fishing states and other caught
        // entities are ignored.
        if (e.getState() != PlayerFishEvent.State.CAUGHT_FISH || !(e.getCaught() instanceof Item)) {
            return;
        }

        // The caught entity is read one tick later. Each crate is dropped with that entity's
        // velocity at that moment, so it flies toward the player along with the catch.
        new BukkitRunnable() {
            public void run() {
                Entity caught = e.getCaught();
                Vector velocity = caught.getVelocity();
                Location loc = caught.getLocation();
                ObtainingListener.this.execute("fishing", item -> {
                    Item found = caught.getWorld().dropItem(loc, item);
                    found.setVelocity(velocity);
                });
            }
        }.runTaskLater(this.instance, 1L);
    }

    @EventHandler
    public void onShear(PlayerShearEntityEvent e) {
        Location loc = e.getEntity().getLocation();
        this.execute("shearing", item -> e.getEntity().getWorld().dropItemNaturally(loc, item));
    }

    @EventHandler
    public void onPopulate(ChunkPopulateEvent e) {
        this.populate(e.getChunk(), e.isAsynchronous());
    }

    /**
     * Reached with async true from an asynchronous populate event; the call then re-enters itself
     * on the main thread with async false before touching tile entities.
     */
    public void populate(Chunk chunk, boolean async) {
        if (async) {
            Bukkit.getServer().getScheduler().runTask(this.instance, () -> this.populate(chunk, false));
            return;
        }
        Collection<LootCrate> crates = this.instance.getLootCrateManager().getCrates();
        for (BlockState state : chunk.getTileEntities()) {
            if (!(state instanceof Chest)) {
                continue;
            }

            Inventory inv = ((Chest) state).getBlockInventory();

            for (LootCrate crate : crates) {
                ObtainingProperties obtainingProperty = crate.getObtainingProperties();

                ChanceMinMaxProperties chanceProperty = obtainingProperty.getData("newchunkchestpopulate");

                // A crate needs "newchunkchestpopulate" data and a successful chance roll to go
                // into this chest.
                if (chanceProperty == null || chanceProperty.getElementByChance(crate) == null) {
                    continue;
                }

                int newAmount = chanceProperty.getRandomMinMax();

                ItemStack toModify = crate.getCrateProperties().getDisplayItem().getItem();
                // Only a copy is resized, so the crate's shared display item keeps its own amount.
                // A rolled amount of 0 or less becomes 1.
                if (newAmount != toModify.getAmount()) {
                    toModify = toModify.clone();
                    toModify.setAmount(Math.max(1, newAmount));
                }
                ItemStack toGive = toModify;
                // Insertion waits 40 ticks and is dropped if the chunk has been unloaded by then.
                Bukkit.getServer().getScheduler().runTaskLater(this.instance, () -> {
                    if (chunk.isLoaded()) {
                        inv.addItem(toGive);
                    }
                }, 40L);
            }
        }
    }
}
