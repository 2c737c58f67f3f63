// Stand-in for Bukkit's InventoryOpenEvent: a player opened an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryOpenEvent extends Event {
}
