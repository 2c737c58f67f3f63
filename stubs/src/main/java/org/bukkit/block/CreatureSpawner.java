// Stand-in for Bukkit's CreatureSpawner: the settings of a mob spawner block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {
    void setSpawnedType(EntityType type);

    void setMinSpawnDelay(int delay);

    void setMaxSpawnDelay(int delay);

    void setSpawnCount(int count);

    void setMaxNearbyEntities(int count);

    void setRequiredPlayerRange(int range);

    void setSpawnRange(int range);
}
