/*
 * A block item that also records how much bio material the bench uses up to make one of its
 * blocks.
 */
package com.pelveza.decocraft_nature.common.items;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class DecoBlockItem extends class_1747 {
    private final int material;

    public DecoBlockItem(class_2248 block, int material, class_1792.class_1793 settings) {
        super(block, settings);
        this.material = material;
    }

    public int getMaterial() {
        return material;
    }
}
