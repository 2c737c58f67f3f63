// Stand-in for Bukkit's OfflinePlayer: the account an economy keeps a balance for.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();
}
