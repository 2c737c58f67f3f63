// Stand-in for authlib's Property: a named value attached to a GameProfile.
package com.mojang.authlib.properties;

import java.util.Objects;

public class Property {
    private final String name;
    private final String value;

    /**
     * Holds no signature, unlike authlib's Property, which also has a three-argument signed
     * constructor.
     */
    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Property)) {
            return false;
        }
        Property that = (Property) other;
        return Objects.equals(name, that.name) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
