/*
 * Message output registered as "console": ignores the player and writes each line to the plugin
 * logger with a "<Crate> " prefix.
 */
package me.theone1000.lootcrates.item.message.impl;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.message.MessageType;
import me.theone1000.lootcrates.util.LoggerInstance;

import org.bukkit.entity.Player;

public class ConsoleMessageType extends MessageType {

    public ConsoleMessageType() {
        super("console");
    }

    @Override
    public void sendMessage(Player player, String message) {
        LoggerInstance.getLogger(Main.class).log("<Crate> " + message);
    }
}
