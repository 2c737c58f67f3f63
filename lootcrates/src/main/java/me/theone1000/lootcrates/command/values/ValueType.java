/*
 * Contract for a message key: its configuration path, and whether it resolves from the global
 * section.
 */
package me.theone1000.lootcrates.command.values;

public interface ValueType {
    String getPath();
    boolean isGlobal();
}
