/*
 * Message output registered as "player" that sends each line straight to the given player's chat.
 */
package me.theone1000.lootcrates.item.message.impl;

import me.theone1000.lootcrates.item.message.MessageType;

import org.bukkit.entity.Player;

public class PlayerMessageType extends MessageType {

    public PlayerMessageType() {
        super("player");
    }

    @Override
    public void sendMessage(Player player, String message) {
        player.sendMessage(message);
    }
}
