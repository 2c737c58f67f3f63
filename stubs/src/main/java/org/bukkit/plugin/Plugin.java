// Stand-in for Bukkit's Plugin: what the host and LootCrates ask of a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
