// Stand-in for CraftBukkit's console sender: prints what it is sent and keeps it.
package org.bukkit.craftbukkit.v1_16_R3.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleCommandSender implements ConsoleCommandSender {
    private final List<String> messages = new ArrayList<>();

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        messages.add(text);
        System.out.println(text);
    }

    @Override
    public boolean hasPermission(String name) {
        // Always true; CraftBukkit denies the console false-default permissions.
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
