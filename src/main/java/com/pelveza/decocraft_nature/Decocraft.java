package com.pelveza.decocraft_nature;

import com.mojang.logging.LogUtils;
import com.pelveza.decocraft_nature.common.DecoBedSleepHandler;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleEntities;
import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.ModuleParticleTypes;
import com.pelveza.decocraft_nature.common.ModuleScreenHandlers;
import com.pelveza.decocraft_nature.common.ModuleSounds;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.groups.GroupSelector;
import com.pelveza.decocraft_nature.network.DecocraftPacketHandler;
import com.pelveza.decocraft_nature.server.ServerEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.slf4j.Logger;

/**
 * This is the common Fabric entry point; onInitialize runs once at mod load, before any client
 * entry point.
 */
public class Decocraft implements ModInitializer {

    public static final Logger LOGGER = LogUtils.getLogger();

    // DecoBed position and world per player, used when the player respawns
    private static final Map<UUID, class_2338> DECOBED_SPAWN_POINTS = new HashMap<>();
    private static final Map<UUID, class_5321<class_1937>> DECOBED_WORLDS = new HashMap<>();

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Decocraft mod");

        // Initialize modules for Fabric
        LOGGER.info("Initializing ModuleBlocks...");
        // Modules are set up first, in this order; creative tabs, packets, the sleep handler and
        // server events are registered only after all of them.
        ModuleBlocks.initialize();
        LOGGER.info("Initializing ModuleItems...");
        ModuleItems.initialize();
        LOGGER.info("Initializing ModuleEntities...");
        ModuleEntities.initialize();
        LOGGER.info("Initializing ModuleTileEntities...");
        ModuleTileEntities.initialize();
        LOGGER.info("Initializing ModuleSounds...");
        ModuleSounds.initialize();
        LOGGER.info("Initializing ModuleScreenHandlers...");
        ModuleScreenHandlers.initialize();
        LOGGER.info("Initializing ModuleParticleTypes...");
        ModuleParticleTypes.initialize();

        // Initialize creative tabs
        LOGGER.info("Initializing Creative Tabs...");
        GroupSelector.registerCreativeTabs();

        // Initialize network packets
        LOGGER.info("Registering network packets...");
        DecocraftPacketHandler.registerServerPackets();

        // Register bed sleep handler
        DecoBedSleepHandler.register();

        // Register server events
        ServerEvents.register();

        LOGGER.info("Decocraft-Nature mod initialization complete");
    }

    /**
     * Sets the spawn point for a player at a DecoBed block
     */
    public static void setDecoBedSpawnPoint(UUID playerId, class_5321<class_1937> world, class_2338 bedPos) {
        // A later call for the same player replaces the earlier bed; nothing here removes entries
        // except a failed respawn check.
        DECOBED_SPAWN_POINTS.put(playerId, bedPos);
        DECOBED_WORLDS.put(playerId, world);
    }

    /**
     * Handles respawning a player at their DecoBed
     */
    public static void handleDecoBedRespawn(class_3222 player) {
        // Players with no recorded bed are left untouched.
        UUID playerId = player.method_5667();
        class_2338 bedPos = DECOBED_SPAWN_POINTS.get(playerId);

        if (bedPos != null) {
            // The block at the stored position, in the bed's world, must still be a DecoBedBlock;
            // otherwise the entry is dropped and the respawn position is not changed.
            class_3218 level = player.method_51469().method_8503().method_3847(DECOBED_WORLDS.get(playerId));

            // Check if the bed still exists
            if (level.method_8320(bedPos).method_26204() instanceof DecoBedBlock) {
                // Set the respawn position
                class_243 spawnPos = findSafeRespawnPosition(level, bedPos);
                // This is a guard only, since findSafeRespawnPosition always returns a position as
                // written.
                if (spawnPos != null) {
                    player.method_48105(level, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, Set.of(), player.method_36454(), player.method_36455(), false);
                }
            } else {
                // Remove from map if bed no longer exists
                DECOBED_SPAWN_POINTS.remove(playerId);
            }
        }
    }

    /**
     * Finds a safe position near the DecoBed for respawning
     */
    private static class_243 findSafeRespawnPosition(class_1937 level, class_2338 bedPos) {
        // Try to find a safe position adjacent to the bed
        class_2338[] tryPositions = {
            bedPos.method_10095(),
            bedPos.method_10072(),
            bedPos.method_10078(),
            bedPos.method_10067(),
            bedPos.method_10084()
        };

        // Candidates are checked in array order, and the first whose own block and the one above
        // both pass method_26215 wins; if none does, the block above the bed is used unchecked.
        for (class_2338 pos : tryPositions) {
            if (level.method_8320(pos).method_26215() &&
                level.method_8320(pos.method_10084()).method_26215()) {
                return class_243.method_24955(pos);
            }
        }

        // If no safe position found, use above the bed
        return class_243.method_24955(bedPos.method_10084());
    }

    /**
     * Gets a resource identifier for the mod.
     */
    public static class_2960 getResource(String name) {
        // Every identifier built here uses the fixed namespace "decocraft_nature", so name
        // supplies only the path.
        return class_2960.method_60655("decocraft_nature", name);
    }
}
