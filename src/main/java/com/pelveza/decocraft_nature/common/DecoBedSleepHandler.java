/*
 * Hooks sleep events so a deco bed counts as a valid bed and, when a player falls asleep on one,
 * the player's id, dimension and position are handed to Decocraft as a spawn point.
 */
package com.pelveza.decocraft_nature.common;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1657;

public class DecoBedSleepHandler {
    public static void register() {
        // A deco bed is a bed; for other blocks the game decides
        EntitySleepEvents.ALLOW_BED.register((entity, sleepingPos, state, vanillaResult) ->
            state.method_26204() instanceof DecoBedBlock ? class_1269.field_5812 : class_1269.field_5811);

        EntitySleepEvents.START_SLEEPING.register((entity, sleepingPos) -> {
            // Reads the block at the sleeping position again, so only sleep on a deco bed records
            // a spawn point.
            if (entity instanceof class_1657 && entity.method_37908().method_8320(sleepingPos).method_26204() instanceof DecoBedBlock) {
                Decocraft.setDecoBedSpawnPoint(entity.method_5667(), entity.method_37908().method_27983(), sleepingPos);
            }
        });
    }
}
