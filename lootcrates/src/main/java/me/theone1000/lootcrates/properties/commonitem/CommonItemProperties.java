/*
 * Reads an item's commands, messages and two boolean flags from its configuration section and
 * exposes them through getters.
 */
package me.theone1000.lootcrates.properties.commonitem;

import java.util.List;
import java.util.Map;

import me.theone1000.lootcrates.item.message.MessageType;
import me.theone1000.lootcrates.item.message.MessageTypeManager;
import me.theone1000.lootcrates.properties.ConfigurationProperty;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Property instance that holds properties for: {@link me.theone1000.lootcrates.item.CommonItem}
 */
public class CommonItemProperties extends ConfigurationProperty {

    private Map<List<String>, MessageType> messages;
    private List<String> commands;
    private boolean displayOnly;
    private boolean multiCommandExecute;

    public CommonItemProperties(String name, ConfigurationSection input) {
        super(name, input);
    }

    @Override
    public void construct(ConfigurationSection input) {
        // Commands
        List<String> commands = input.getStringList("Commands");

        // Messages
        Map<List<String>, MessageType> messages = MessageTypeManager.getMessages(input);

        // An empty or absent Commands list leaves commands null, so getCommands returns null
        // rather than an empty list.
        if (!commands.isEmpty()) {
            this.commands = commands;
        }

        // Null when the section has no Messages subsection; otherwise possibly an empty map if
        // every entry was skipped.
        this.messages = messages;

        // DisplayOnly
        this.displayOnly = input.getBoolean("Use-Item-As-Display-Only");
        this.multiCommandExecute = input.getBoolean("Multi-Command-Execute");
    }

    /**
     * @return Commands to execute
     */
    public List<String> getCommands() {
        return commands;
    }

    /**
     * @return True if item is display-only
     */
    public boolean isDisplayOnly() {
        return displayOnly;
    }

    /**
     * @return Messages this item will send
     */
    public Map<List<String>, MessageType> getMessages() {
        return messages;
    }

    public boolean isMultiCommandExecute() {
        return multiCommandExecute;
    }
}
