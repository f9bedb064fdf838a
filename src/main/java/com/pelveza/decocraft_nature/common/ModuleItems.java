/*
 * Registers bio material, one DecoBlockItem per deco block carrying that block's material cost,
 * and plain block items for the two machines. It reads ModuleBlocks' blocks, so
 * ModuleBlocks.initialize must run first.
 */
package com.pelveza.decocraft_nature.common;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecocraftBlock;
import com.pelveza.decocraft_nature.common.items.DecoBlockItem;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModuleItems {
    public static class_1792 BIO_MATERIAL;

    public static void initialize() {
        BIO_MATERIAL = register("bio_material", new class_1792(settings("bio_material")));
        ModuleBlocks.DECOBLOCKS.forEach((name, block) -> {
            // Deco beds do not extend DecocraftBlock, so their entry is read separately; every
            // other block ModuleBlocks puts in DECOBLOCKS does, so the cast holds.
            JsonContainer.Entry meta = block instanceof DecoBedBlock bed ? bed.meta : ((DecocraftBlock) block).meta;
            register(name, new DecoBlockItem(block, meta.material, settings(name).method_63685()));
        });
        register("sprouting_table", new class_1747(ModuleBlocks.SPROUTING_TABLE, settings("sprouting_table").method_63685()));
        register("nature_bench", new class_1747(ModuleBlocks.NATURE_BENCH, settings("nature_bench").method_63685()));
    }

    private static class_1792.class_1793 settings(String name) {
        return new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, Decocraft.getResource(name)));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, Decocraft.getResource(name), item);
    }
}
