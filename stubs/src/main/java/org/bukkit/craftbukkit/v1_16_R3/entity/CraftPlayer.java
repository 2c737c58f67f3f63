// Stand-in for CraftBukkit's CraftPlayer: a player's name, operator flag, messages, inventory and open inventory.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final CraftInventoryPlayer inventory;
    private final List<String> messages = new ArrayList<>();
    private boolean op;
    private Inventory openInventory;

    public CraftPlayer(String name, Location location) {
        super(EntityType.PLAYER, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
        this.inventory = new CraftInventoryPlayer(this);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }

    @Override
    public boolean hasPermission(String permission) {
        String value = Bukkit.getPluginManager().getPermissionDefault(permission);
        // Only the registered default counts here, with op when none is known; CraftBukkit also
        // weighs permission attachments that set the node.
        switch (value == null ? "op" : value.toLowerCase()) {
            case "true":
                return true;
            case "false":
                return false;
            case "not op":
                return !op;
            default:
                return op;
        }
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        // The inventory stays open whatever listeners do, whereas CraftBukkit cancels the opening
        // when the open event is cancelled.
        Bukkit.getPluginManager().callEvent(new InventoryOpenEvent());
    }

    @Override
    public void closeInventory() {
        Inventory closing = openInventory;
        if (closing == null) {
            return;
        }
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
        if (openInventory == closing) {
            openInventory = null;
        }
    }
}
