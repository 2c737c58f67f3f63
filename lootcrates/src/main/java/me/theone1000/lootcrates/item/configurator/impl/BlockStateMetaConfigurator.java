/*
 * Configures spawner items. When the item's block state is a creature spawner, it reads the
 * spawned entity and the timing and range settings from the section, then stores the state back
 * into the meta.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;
import me.theone1000.lootcrates.util.Util;

import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockStateMetaConfigurator implements MetaConfigurator {
	
	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {

		LoggerInstance logger = LoggerInstance.getLogger(Main.class);

		// The cast relies on this configurator being registered under CraftMetaBlockState.
		BlockStateMeta blockMeta = (BlockStateMeta) meta;

		// Edits to this state only reach the meta through the setBlockState call at the end.
		BlockState state = blockMeta.getBlockState();

		if(state instanceof  CreatureSpawner){

			CreatureSpawner spawner = (CreatureSpawner) state;

			EntityType type = Util.getEnum(EntityType.class, input.getString("SpawnedType"), true);

			// Without a valid SpawnedType, no spawner setting is applied and the state is not
			// written back.
			if(type == null){
				logger.log("SpawnedType is non existent or is incorrectly configured in " + input.getCurrentPath() + ".");
				return;
			}
			
			// Missing keys fall back to fixed defaults: both delays 200, spawn count 4, nearby
			// entities 16, player range 16 and spawn range 4.
			int minDelay = input.getInt("MinSpawnDelay", 200);
			int maxDelay = input.getInt("MaxSpawnDelay", 200);
			int spawnCount = input.getInt("SpawnCount", 4);
			int maxNearbyEntities = input.getInt("MaxNearbyEntities", 16);
			int requiredPlayerRange = input.getInt("RequiredPlayerRange", 16);
			int spawnRange = input.getInt("SpawnRange", 4);

			spawner.setSpawnedType(type);
			spawner.setMinSpawnDelay(minDelay);
			spawner.setMaxSpawnDelay(maxDelay);
			spawner.setSpawnCount(spawnCount);
			spawner.setMaxNearbyEntities(maxNearbyEntities);
			spawner.setRequiredPlayerRange(requiredPlayerRange);
			spawner.setSpawnRange(spawnRange);

			spawner.update();
		}

		// A state that is not a spawner is written back unchanged.
		blockMeta.setBlockState(state);
	}
}
