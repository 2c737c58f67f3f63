/*
 * Enumerates the messages the command code can send, each paired with the key it is read from in a
 * configuration section and a flag saying whether that key comes from the plugin's shared global
 * area instead of a section the caller supplies.
 */
package me.theone1000.lootcrates.command.values;

public enum Value implements ValueType {

    // Messages read from the section passed in by the caller
    NO_ARGUMENTS("No_Arguments", false),
    SUCCESS_GIVE("Success_Give", false),
    SUCCESS_GIVEN("Success_Given", false),
    INSUFFICIENT_FUNDS("Insufficient_Funds", false),
    SUCCESS_PURCHASE("Success_Purchase", false),
    LIST_HEADER("Header", false),
    LIST_ITEM("Item", false),
    SUCCESS_RELOAD("Success_Reload", false),

    // Error messages
    NO_CRATE_SPECIFIED("No_Crate_Specified", true),
    UNKNOWN_COMMAND("Unknown_Command", true),
    INSUFFICIENT_PERMISSIONS("Insufficient_Permissions", true),
    INVALID_CRATE("Invalid_Crate", true),
    ONLY_PLAYERS("Only_Players", true),
    UNKNOWN_PLAYER("Unknown_Player", true),
    ;

    private final boolean global;
    private final String path;

    Value(String path, boolean global) {
        this.path = path;
        this.global = global;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isGlobal() {
        return global;
    }
}
