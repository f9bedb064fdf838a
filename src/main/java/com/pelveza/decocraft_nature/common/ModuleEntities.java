/*
 * Registers the seat entity type under the mod's "seat" id as a misc-group entity with a zero-size
 * hitbox, built with the same registry key it is registered under.
 */
package com.pelveza.decocraft_nature.common;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.entities.SeatEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModuleEntities {
    public static class_1299<SeatEntity> SEAT;

    public static void initialize() {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, Decocraft.getResource("seat"));
        SEAT = class_2378.method_10230(class_7923.field_41177, key.method_29177(),
            class_1299.class_1300.method_5903(SeatEntity::new, class_1311.field_17715).method_17687(0.0f, 0.0f).method_5905(key));
    }
}
