// Stand-in for Bukkit's Cancellable: an event that a listener may cancel.
package org.bukkit.event;

/**
 * Unlike Bukkit, there is no isCancelled here, so a flag that has been set cannot be read back.
 */
public interface Cancellable {
    void setCancelled(boolean cancel);
}
