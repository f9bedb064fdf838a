/*
 * Registers the block entity types for the two machines, deco storage and animated deco blocks.
 * Storage and animated types cover every registered deco block of the matching class, found by
 * scanning ModuleBlocks.DECOBLOCKS, so initialize must run after ModuleBlocks.initialize.
 */
package com.pelveza.decocraft_nature.common;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.blocks.DecoAnimatedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecoStorageBlock;
import com.pelveza.decocraft_nature.common.tileentities.DecoAnimatedTileEntity;
import com.pelveza.decocraft_nature.common.tileentities.DecoStorageTileEntity;
import com.pelveza.decocraft_nature.common.tileentities.DecobenchTileEntity;
import com.pelveza.decocraft_nature.common.tileentities.DecomposerTileEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ModuleTileEntities {
    /**
     * Filled here and read through the machine blocks' type suppliers.
     */
    public static class_2591<DecomposerTileEntity> DECOMPOSER;
    public static class_2591<DecobenchTileEntity> DECOBENCH;
    public static class_2591<DecoStorageTileEntity> DECO_STORAGE;
    public static class_2591<DecoAnimatedTileEntity> ANIMATED_TE;

    public static void initialize() {
        DECOMPOSER = register("sprouting_table", DecomposerTileEntity::new, ModuleBlocks.SPROUTING_TABLE);
        DECOBENCH = register("nature_bench", DecobenchTileEntity::new, ModuleBlocks.NATURE_BENCH);
        DECO_STORAGE = register("deco_storage", DecoStorageTileEntity::new, decoBlocks(DecoStorageBlock.class));
        ANIMATED_TE = register("animated", DecoAnimatedTileEntity::new, decoBlocks(DecoAnimatedBlock.class));
    }

    private static class_2248[] decoBlocks(Class<? extends class_2248> type) {
        // Subclasses count too; with no storage entries in the catalogue the storage type is built
        // for an empty block array.
        return ModuleBlocks.DECOBLOCKS.values().stream().filter(type::isInstance).toArray(class_2248[]::new);
    }

    private static <T extends class_2586> class_2591<T> register(String name, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, Decocraft.getResource(name),
            FabricBlockEntityTypeBuilder.create(factory, blocks).build());
    }
}
