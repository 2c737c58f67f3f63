// Stand-in for authlib's GameProfile: a player's id, name and properties such as skin textures.
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public PropertyMap getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GameProfile)) {
            return false;
        }
        GameProfile that = (GameProfile) other;
        // Also compares properties, unlike authlib, whose equals and hashCode use only id and
        // name.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, properties);
    }

    @Override
    public String toString() {
        return "GameProfile{id=" + id + ", name=" + name + ", properties=" + properties + "}";
    }
}
