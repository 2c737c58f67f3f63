/*
 * Unchecked exception the property classes throw on missing or invalid configuration.
 */
package me.theone1000.lootcrates.util;

public class PropertyException extends RuntimeException {
    public PropertyException(String message) {
        super(message);
    }

}
