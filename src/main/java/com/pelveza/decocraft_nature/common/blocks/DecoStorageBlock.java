/*
 * A catalogue deco block with a DecoStorageTileEntity; using it on the server opens that entity's
 * menu for the player.
 */
package com.pelveza.decocraft_nature.common.blocks;

import com.pelveza.decocraft_nature.common.JsonContainer;
import com.pelveza.decocraft_nature.common.tileentities.DecoStorageTileEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DecoStorageBlock extends DecocraftBlock implements class_2343 {
    public DecoStorageBlock(JsonContainer.Entry meta, class_4970.class_2251 settings) {
        super(meta, settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DecoStorageTileEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client only reports success; the server opens the menu, and nothing opens if the
        // position holds no storage entity.
        if (!world.method_8608() && world.method_8321(pos) instanceof DecoStorageTileEntity storage) {
            player.method_17355(storage);
        }
        return class_1269.field_5812;
    }
}
