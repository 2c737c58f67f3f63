// Stand-in for CraftBukkit's CraftCreatureSpawner: a spawner snapshot holding its settings.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class CraftCreatureSpawner extends CraftBlockState implements CreatureSpawner {
    private EntityType spawnedType = EntityType.PIG;
    private int minDelay = 200;
    private int maxDelay = 800;
    private int spawnCount = 4;
    private int maxNearbyEntities = 6;
    private int requiredPlayerRange = 16;
    private int spawnRange = 4;

    public CraftCreatureSpawner() {
        super(Material.SPAWNER);
    }

    @Override
    public void setSpawnedType(EntityType type) {
        spawnedType = type;
    }

    @Override
    public void setMinSpawnDelay(int delay) {
        // Stored unchecked, unlike CraftBukkit, which throws if it exceeds the maximum delay.
        minDelay = delay;
    }

    @Override
    public void setMaxSpawnDelay(int delay) {
        // Stored unchecked, unlike CraftBukkit, which throws unless it is positive and at least
        // the minimum.
        maxDelay = delay;
    }

    @Override
    public void setSpawnCount(int count) {
        spawnCount = count;
    }

    @Override
    public void setMaxNearbyEntities(int count) {
        maxNearbyEntities = count;
    }

    @Override
    public void setRequiredPlayerRange(int range) {
        requiredPlayerRange = range;
    }

    @Override
    public void setSpawnRange(int range) {
        spawnRange = range;
    }

    @Override
    public String toString() {
        return "spawner{type=" + spawnedType + ",minDelay=" + minDelay + ",maxDelay=" + maxDelay + ",count=" + spawnCount
                + ",maxNearby=" + maxNearbyEntities + ",playerRange=" + requiredPlayerRange + ",spawnRange=" + spawnRange + "}";
    }
}
