/*
 * Keeps one console logger per registered plugin class; registerLogger must run before getLogger,
 * which otherwise returns null, and registering the same class again replaces its logger.
 */
package me.theone1000.lootcrates.util;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class LoggerInstance {

    private static Map<Class<? extends JavaPlugin>, LoggerInstance> loggers = Maps.newHashMap();

    private final String prefix;

    public static <T extends JavaPlugin> LoggerInstance getLogger(Class<T> clazz) {
        return loggers.get(clazz);
    }

    public static void registerLogger(JavaPlugin plugin) {
        loggers.put(plugin.getClass(), new LoggerInstance(plugin));
    }

    private LoggerInstance(JavaPlugin plugin) {
        prefix = ChatColor.AQUA + "[" + plugin.getDescription().getName() + "] ";
    }

    public void log(String message) {
        // Prefix and message are translated together, so messages may use & color codes.
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
    }

}
