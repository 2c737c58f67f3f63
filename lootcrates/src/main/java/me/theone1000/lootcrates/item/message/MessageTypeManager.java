/*
 * Reads the Messages section of an item configuration into a map from line lists to the output
 * type that delivers them, and later sends those lines for a player. Output types live in a static
 * registry keyed by lowercased identifier, filled with the console and player types when the class
 * loads, so configuration lookups ignore case. Each line is run through PlaceholderAPI for the
 * receiving player right before delivery.
 */
package me.theone1000.lootcrates.item.message;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;
import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.message.impl.ConsoleMessageType;
import me.theone1000.lootcrates.item.message.impl.PlayerMessageType;
import me.theone1000.lootcrates.util.LoggerInstance;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * {@link me.theone1000.lootcrates.item.CommonItem} messaging utility class
 */
public class MessageTypeManager {

    /**
     * Only static members; no instances.
     */
    private MessageTypeManager() {
    }

    /**
     * Map linking {@link String} message type identifiers and associated {@link MessageType}s
     */
    private static Map<String, MessageType> messageTypes = Maps.newHashMap();

    static {
        registerMessageType(new ConsoleMessageType());
        registerMessageType(new PlayerMessageType());
    }

    /**
     * Register message type
     *
     * @param type Message type implementation to register
     */
    public static void registerMessageType(MessageType type) {
        // Keys are lowercased here and at lookup, so "Player" in configuration finds "player";
        // registering an equal identifier replaces the earlier type.
        messageTypes.put(type.getType().toLowerCase(), type);
    }

    public static Map<List<String>, MessageType> getMessages(ConfigurationSection input) {

        LoggerInstance logger = LoggerInstance.getLogger(Main.class);

        // Case sensitive
        ConfigurationSection messagesSection = input.getConfigurationSection("Messages");

        if (messagesSection == null) {
            // Null, not an empty map, means the item has no Messages section at all; an empty map
            // means every entry was skipped.
            return null;
        }

        Set<String> messageKeys = messagesSection.getKeys(false);

        Map<List<String>, MessageType> messageMap = Maps.newIdentityHashMap(); // Equal lines of different sections are kept apart

        for (String key : messageKeys) {
            //Message section
            ConfigurationSection currentMessage = messagesSection.getConfigurationSection(key);
            //Message type
            String name = currentMessage != null ? currentMessage.getString("MessageType") : null;
            // A missing subsection or MessageType key leaves name null; no null key is ever
            // registered, so type is null and the entry is skipped, which also keeps
            // currentMessage non-null below.
            MessageType type = messageTypes.get(name != null ? name.toLowerCase() : null);

            if (type == null) {
                logger.log("MessageType is incorrect in " + messagesSection.getCurrentPath() + "." + key + ". Skipping");
                continue;
            }

            //Messages to send
            List<String> messages = currentMessage.getStringList("Messages");

            if (messages.isEmpty()) {
                logger.log("Messages is empty or is non existent in " + currentMessage.getCurrentPath() + ". Skipping");
                continue;
            }

            messageMap.put(messages, type);
        }

        return messageMap;
    }


    /**
     * Sends message
     *
     * @param player   Player to send message to
     * @param messages Messages to send
     */
    public static void sendMessage(Player player, Map<List<String>, MessageType> messages) {
        // The map must not be null; entries come out in identity-hash order, not configuration
        // order.
        for (Map.Entry<List<String>, MessageType> entry : messages.entrySet()) {
            entry.getKey().forEach(msg -> entry.getValue().sendMessage(player, PlaceholderAPI.setPlaceholders(player, msg)));
        }
    }
}
