/*
 * Drops crate items into the world when an entity dies or a player fishes up an item. execute
 * walks every registered crate, reads its obtaining entry under the given key and rolls it against
 * the crate's display item. It hands each stack that survives the roll, with a randomized amount,
 * to a consumer that places it.
 */
package me.theone1000.lootcrates.crate.chunk;

import java.util.Collection;
import java.util.function.Consumer;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.crate.LootCrate;
import me.theone1000.lootcrates.properties.misc.ChanceMinMaxProperties;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ObtainingListener implements Listener {

    private final Main instance;

    public ObtainingListener(Main instance) {
        this.instance = instance;
    }

    /**
     * Crates with no entry for the key, or whose roll returns null, are skipped, so the consumer
     * runs between zero times and once per crate.
     */
    public void execute(String key, Consumer<ItemStack> consumer) {
        Collection<LootCrate> crates = instance.getLootCrateManager().getCrates();


        for (LootCrate crate : crates) {
            ChanceMinMaxProperties property = crate.getObtainingProperties().getData(key);
            if(property == null) continue;

            ItemStack chanceItem = property.getElementByChance(crate.getCrateProperties().getDisplayItem().getItem());
            if (chanceItem == null) continue;

            ItemStack toGive = property.getItemWithRandomedAmount(chanceItem);

            consumer.accept(toGive);
        }
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        // The key is the entity type's enum name in lower case, so a ZOMBIE death reads the
        // "zombie" entry, and drops appear at the dead entity's location.
        execute(e.getEntityType().name().toLowerCase(), item
                -> e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item)
        );
    }

    @EventHandler
    public void onFish(PlayerFishEvent e) {
        switch (e.getState()) {
            case CAUGHT_FISH:
                // Only caught item entities qualify; anything else returns without a drop.
                if (!(e.getCaught() instanceof Item)) return;
                System.out.println(e.getState());


                // One tick later, each crate item is dropped at the caught item's location with
                // its velocity copied, so it travels along with the fished item.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        final Entity caught = e.getCaught();
                        final Vector velocity = caught.getVelocity();
                        final Location loc = caught.getLocation();

                        execute("fishing", item -> {
                            Item found = caught.getWorld().dropItem(loc, item);
                            found.setVelocity(velocity);
                        });
                    }
                }.runTaskLater(instance, 1);
                break;
        }
    }
}
