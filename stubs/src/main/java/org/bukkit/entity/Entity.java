// Stand-in for Bukkit's Entity: a thing in a world with a place, a type and a velocity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    Location getLocation();

    World getWorld();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    UUID getUniqueId();

    EntityType getType();
}
