// Stand-in for Bukkit's PluginManager: loads plugins from their jar, enables and disables them, delivers events.
package org.bukkit.plugin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    public PluginManager(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(File file, File pluginsFolder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = open(file, "plugin.yml")) {
            description = new PluginDescriptionFile(new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), file);
        plugins.add(plugin);
        return plugin;
    }

    public static InputStream open(File file, String name) throws IOException {
        if (file.isDirectory()) {
            return new FileInputStream(new File(file, name));
        }
        try (JarFile jar = new JarFile(file)) {
            JarEntry entry = jar.getJarEntry(name);
            if (entry == null) {
                throw new FileNotFoundException(name + " in " + file);
            }
            return new ByteArrayInputStream(jar.getInputStream(entry).readAllBytes());
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.setEnabled(true);
        } catch (RuntimeException e) {
            e.printStackTrace();
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        if (!javaPlugin.isEnabled()) {
            return;
        }
        System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
        javaPlugin.setEnabled(false);
        handlers.removeIf(handler -> handler.plugin() == plugin);
        server.getScheduler().cancelTasks(plugin);
    }

    public void disablePlugins() {
        plugins.forEach(this::disablePlugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, so non-public @EventHandler methods are skipped, where
        // Bukkit also scans declared private ones; methods with a wrong signature are dropped
        // silently, where Bukkit logs them.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /**
     * Runs matching handlers in registration order with no priorities and no skipping of cancelled
     * events, unlike Bukkit, which sorts handlers by priority and honours ignoreCancelled.
     */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException e) {
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public PluginCommand getCommand(String label) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.isEnabled() ? plugin.getCommand(label) : null;
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    public String getPermissionDefault(String permission) {
        for (JavaPlugin plugin : plugins) {
            String value = plugin.getDescription().getPermissionDefault(permission);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
