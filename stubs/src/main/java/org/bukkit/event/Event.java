// Stand-in for Bukkit's Event: something the server tells its listeners about.
package org.bukkit.event;

public abstract class Event {
    /**
     * Always false in this stub, while in Bukkit the event's constructor decides.
     */
    public boolean isAsynchronous() {
        return false;
    }
}
