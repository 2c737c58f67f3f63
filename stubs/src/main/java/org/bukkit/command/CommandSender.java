// Stand-in for Bukkit's CommandSender: who runs a command and gets its messages.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
