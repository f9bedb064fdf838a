/*
 * Base deco block built from a catalogue entry, holding the entry and its model. Only entries of
 * type "seat" react to use: the server spawns a seat entity at the bottom center of the block and
 * mounts the player on it; other types pass so default interaction continues.
 */
package com.pelveza.decocraft_nature.common.blocks;

import com.pelveza.decocraft_nature.common.JsonContainer;
import com.pelveza.decocraft_nature.common.ModuleEntities;
import com.pelveza.decocraft_nature.common.entities.SeatEntity;
import com.pelveza.decocraft_nature.models.bbmodel.BBModel;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DecocraftBlock extends class_2248 {
    public final JsonContainer.Entry meta;
    public final BBModel model;

    public DecocraftBlock(JsonContainer.Entry meta, class_4970.class_2251 settings) {
        super(settings);
        this.meta = meta;
        this.model = BBModel.of(meta);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!"seat".equals(meta.type)) {
            return class_1269.field_5811;
        }
        if (!world.method_8608()) {
            SeatEntity seat = new SeatEntity(ModuleEntities.SEAT, world);
            seat.method_33574(class_243.method_24955(pos));
            world.method_8649(seat);
            // Each use spawns a new seat entity.
            player.method_5804(seat);
        }
        return class_1269.field_5812;
    }
}
