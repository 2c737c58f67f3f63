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

public class MessageTypeManager {

    private MessageTypeManager() {
    }

    private static Map<String, MessageType> messageTypes = Maps.newHashMap();

    static {
        registerMessageType(new ConsoleMessageType());
        registerMessageType(new PlayerMessageType());
    }

    public static void registerMessageType(MessageType type) {
        messageTypes.put(type.getType().toLowerCase(), type);
    }

    public static Map<List<String>, MessageType> getMessages(ConfigurationSection input) {

        LoggerInstance logger = LoggerInstance.getLogger(Main.class);

        // Case sensitive
        ConfigurationSection messagesSection = input.getConfigurationSection("Messages");

        if (messagesSection == null) {
            return null;
        }

        Set<String> messageKeys = messagesSection.getKeys(false);

        Map<List<String>, MessageType> messageMap = Maps.newHashMapWithExpectedSize(messageKeys.size());

        for (String key : messageKeys) {
            ConfigurationSection currentMessage = messagesSection.getConfigurationSection(key);

            String name = currentMessage.getString("Type");
            MessageType type = messageTypes.get(name != null ? name.toLowerCase() : null);

            if (type == null) {
                logger.log("MessageType is incorrect in " + currentMessage.getCurrentPath() + ". Skipping");
                continue;
            }

            List<String> messages = currentMessage.getStringList("Messages");

            if (messages.isEmpty()) {
                logger.log("Messages is empty or is non existent in " + currentMessage.getCurrentPath() + ". Skipping");
                continue;
            }

            messageMap.put(messages, type);
        }

        return messageMap;
    }


    public static void sendMessage(Player player, Map<List<String>, MessageType> messages) {
        for (Map.Entry<List<String>, MessageType> entry : messages.entrySet()) {
            entry.getKey().forEach(msg -> entry.getValue().sendMessage(player, PlaceholderAPI.setPlaceholders(player, msg)));
        }
    }
}
