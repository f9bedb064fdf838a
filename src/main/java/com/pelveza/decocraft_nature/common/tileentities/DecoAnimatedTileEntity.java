/*
 * A block entity with no state of its own, registered as ANIMATED_TE, which gives the animated
 * renderer something to draw.
 */
package com.pelveza.decocraft_nature.common.tileentities;

import com.pelveza.decocraft_nature.common.ModuleTileEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class DecoAnimatedTileEntity extends class_2586 {
    public DecoAnimatedTileEntity(class_2338 pos, class_2680 state) {
        super(ModuleTileEntities.ANIMATED_TE, pos, state);
    }
}
