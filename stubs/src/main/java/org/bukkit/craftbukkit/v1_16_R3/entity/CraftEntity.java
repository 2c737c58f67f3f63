// Stand-in for CraftBukkit's CraftEntity: an entity of a type at a place, with a velocity.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
    private final EntityType type;
    private final Location location;
    private final UUID uniqueId;
    private Vector velocity = new Vector(0, 0, 0);

    public CraftEntity(EntityType type, Location location) {
        this(type, location, UUID.randomUUID());
    }

    protected CraftEntity(EntityType type, Location location, UUID uniqueId) {
        this.type = type;
        this.location = location;
        this.uniqueId = uniqueId;
    }

    @Override
    public Location getLocation() {
        // Returns the stored object itself, so callers can change it; CraftBukkit returns a fresh
        // copy on each call.
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Vector getVelocity() {
        return velocity;
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public EntityType getType() {
        return type;
    }
}
