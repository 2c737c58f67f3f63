/*
 * Base for named message outputs; each subclass decides where a text line goes for a given player.
 */
package me.theone1000.lootcrates.item.message;

import org.bukkit.entity.Player;

public abstract class MessageType {
    private final String type;

    public MessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public abstract void sendMessage(Player player, String message);
}
