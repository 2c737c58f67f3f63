/*
 * Looks up message text for a Value and delivers it to a command sender. A lookup uses the
 * caller's section unless the value is global, in which case it reads the Options.Values section
 * of the plugin config. Blank or absent entries come back as null, so the send methods then send
 * nothing. Single messages get the caller's QuickPlaceholders first and PlaceholderAPI second,
 * while list messages get PlaceholderAPI first and the caller's placeholders second.
 */
package me.theone1000.lootcrates.command.values;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.util.QuickPlaceholders;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ValueManager {

    private final Main instance;

    public ValueManager(Main instance) {
        this.instance = instance;
    }

    public String getString(Value value, ConfigurationSection fetchFrom) {
        // The caller's section is replaced for global values, so callers may pass null for them.
        if(value.isGlobal()) fetchFrom = getGlobalArea();
        if(fetchFrom == null) return null;
        String returnValue = fetchFrom.getString(value.getPath());
        // An empty string is treated like a missing key, so a message set to an empty string is
        // not sent by sendMessage.
        return returnValue == null || returnValue.isEmpty() ? null : returnValue;
    }

    public List<String> getStringList(Value value, ConfigurationSection fetchFrom) {
        if(value.isGlobal()) fetchFrom = getGlobalArea();
        if(fetchFrom == null) {
            System.out.println("fetchFrom is null");
            return null;
        }
        List<String> returnValue = fetchFrom.getStringList(value.getPath());
        System.out.println(returnValue);
        return returnValue == null || returnValue.isEmpty() ? null : returnValue;
    }

    public String replaceString(CommandSender sender, String input) {
        // A sender that is not a player, such as the console, is passed to PlaceholderAPI as a
        // null player.
        return PlaceholderAPI.setPlaceholders(sender instanceof Player ? (Player) sender : null, input);
    }

    public List<String> replaceList(CommandSender sender, List<String> input) {
        return PlaceholderAPI.setPlaceholders(sender instanceof Player ? (Player) sender : null, input);
    }

    public void sendMessage(CommandSender sender, Value value, ConfigurationSection fetchFrom, QuickPlaceholders placeholders) {
        String toSend = getString(value, fetchFrom);
        if(toSend != null) {
            // placeholders is used without a null check here, unlike in sendMessageList, so
            // callers must supply one.
            toSend = placeholders.replace(toSend);
            sender.sendMessage(replaceString(sender, toSend));
        }
    }

    public void sendMessageList(CommandSender sender, Value value, ConfigurationSection fetchFrom, QuickPlaceholders placeholders) {
        List<String> toSend = getStringList(value, fetchFrom);
        if(toSend != null) {
            for(String line : replaceList(sender, toSend)) {
                // With null placeholders, each line is sent with only the PlaceholderAPI
                // substitution applied.
                sender.sendMessage(placeholders != null ? placeholders.replace(line) : line);
            }
        }
    }

    public ConfigurationSection getGlobalArea() {
        return instance.getConfig().getConfigurationSection("Options.Values");
    }

}
