/*
 * Holds one player's crate game: an inventory sized and titled from the crate's inventory
 * properties, and two sets that split its slot indexes into claimed and unclaimed, with every slot
 * starting unclaimed.
 */
package me.theone1000.lootcrates.crate.game;

import com.google.common.collect.Sets;

import java.util.Set;

import me.theone1000.lootcrates.crate.LootCrate;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class LootCrateGame {

    private final Player player;
    private final Set<Integer> unclaimedSlots;
    private final Set<Integer> claimedSlots;
    private final LootCrate lootCrate;
    private final Inventory inv;

    public LootCrateGame(Player player, LootCrate lootCrate) {
        this.player = player;
        this.lootCrate = lootCrate;
        this.claimedSlots = Sets.newHashSet();
        this.unclaimedSlots = Sets.newHashSet();

        // Rows times 9 gives the size, so 3 rows make slots 0 to 26, and all of them are added to
        // unclaimedSlots below.
        inv = Bukkit.createInventory(null, lootCrate.getInventoryProperties().getRows() * 9, lootCrate.getInventoryProperties().getTitle());

        for(int i = 0; i < inv.getSize(); i++) {
            unclaimedSlots.add(i);
        }
    }

    public Inventory getInventory() {
        return inv;
    }

    public LootCrate getLootCrate() {
        return lootCrate;
    }

    public int getClaimedSlotsSize() {return claimedSlots.size(); }

    /**
     * Both are sets, so claiming the same slot twice leaves the claimed count unchanged.
     */
    public void addClaimedSlot(int slot) {
        unclaimedSlots.remove(slot);
        claimedSlots.add(slot);
    }

    public boolean isSlotClaimed(int slot) {
        return claimedSlots.contains(slot);
    }

    /**
     * Returns the live set, which later claims keep shrinking.
     */
    public Set<Integer> getUnclaimedSlots() {
        return unclaimedSlots;
    }

    public Player getPlayer() {
        return player;
    }
}
