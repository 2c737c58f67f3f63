/*
 * Adds loot crate display items to chests in newly populated chunks. Each populate event goes to
 * populate, which moves to the main thread if needed. It then rolls every registered crate's
 * "NewChunkChestPopulate" entry against each chest tile entity and schedules the resulting stack
 * to be added to that chest 40 ticks later, provided the chunk is still loaded.
 */
package me.theone1000.lootcrates.crate.chunk;

import java.util.Collection;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.properties.lootcrate.ObtainingProperties;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChunkChestPopulateListener implements Listener {

    private final Main instance;

    public ChunkChestPopulateListener(Main instance) {
        this.instance = instance;
    }

    @EventHandler
    public void onPopulate(ChunkPopulateEvent e) {
        populate(e.getChunk(), e.isAsynchronous());
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent e) {
    }


    public void populate(Chunk chunk, boolean async) {
        if(async) {
            // An async event is re-submitted as a synchronous call on the next server tick, so
            // tile entities and inventories are only read on the main thread.
            Bukkit.getServer().getScheduler().runTask(instance, () -> populate(chunk, false));
            return;
        }

        Collection<LootCrate> crates = instance.getLootCrateManager().getCrates();


        for(BlockState state : chunk.getTileEntities()) {
            if(state instanceof Chest) {
                final Inventory inv = ((Chest) state).getBlockInventory();

                for(LootCrate crate : crates) {

                    ObtainingProperties obtainingProperty = crate.getObtainingProperties();
                    final ChanceMinMaxProperties chanceProperty = obtainingProperty.getData("NewChunkChestPopulate");
                    // Each crate is rolled separately for each chest, so one chest can receive
                    // several different crates.
                    if(chanceProperty == null) continue;
                    if(chanceProperty.getElementByChance(crate) == null) continue;

                    int newAmount = chanceProperty.getRandomMinMax();

                    ItemStack toModify = crate.getCrateProperties().getDisplayItem().getItem();

                    // Works on a clone so the display stack itself is not changed. Example: a roll
                    // of 0 against a stack of 1 becomes Math.max(1, 0) = 1, while a roll equal to
                    // the current amount keeps the original stack.
                    if(newAmount != toModify.getAmount()) {
                        toModify = toModify.clone();
                        toModify.setAmount(Math.max(1, newAmount));
                    }
                    final ItemStack toGive = toModify;

                    // Delay so the chest is fully generated before adding the crate
                    Bukkit.getServer().getScheduler().runTaskLater(instance, () -> {
                        if(chunk.isLoaded()) inv.addItem(toGive);
                    }, 40);
                }
            }
        }
    }
}
