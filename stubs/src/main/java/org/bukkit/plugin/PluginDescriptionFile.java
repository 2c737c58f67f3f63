// Stand-in for Bukkit's PluginDescriptionFile: what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Set<String> commands;
    private final Map<String, String> permissionDefaults = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Map<String, Object> yml) {
        // A missing name, main or version becomes the text null here, where Bukkit rejects a
        // description that lacks any of them.
        this.name = String.valueOf(yml.get("name"));
        this.main = String.valueOf(yml.get("main"));
        this.version = String.valueOf(yml.get("version"));
        this.commands = ((Map<String, Object>) yml.getOrDefault("commands", Map.of())).keySet();
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Map.of());
        permissions.forEach((permission, values) -> permissionDefaults.put(permission.toLowerCase(), String.valueOf(values.getOrDefault("default", "op"))));
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public Set<String> getCommands() {
        return commands;
    }

    public String getPermissionDefault(String permission) {
        return permissionDefaults.get(permission.toLowerCase());
    }
}
