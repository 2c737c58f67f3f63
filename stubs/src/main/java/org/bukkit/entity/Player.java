// Stand-in for Bukkit's Player: an online player with an inventory who can open another.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender, OfflinePlayer {
    PlayerInventory getInventory();

    void openInventory(Inventory inventory);

    void closeInventory();
}
