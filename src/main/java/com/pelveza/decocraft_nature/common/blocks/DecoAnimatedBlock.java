/*
 * A catalogue deco block that also creates a DecoAnimatedTileEntity at its position, which
 * AnimatedRenderer draws; use behavior comes from DecocraftBlock.
 */
package com.pelveza.decocraft_nature.common.blocks;

import com.pelveza.decocraft_nature.common.JsonContainer;
import com.pelveza.decocraft_nature.common.tileentities.DecoAnimatedTileEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class DecoAnimatedBlock extends DecocraftBlock implements class_2343 {
    public DecoAnimatedBlock(JsonContainer.Entry meta, class_4970.class_2251 settings) {
        super(meta, settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DecoAnimatedTileEntity(pos, state);
    }
}
