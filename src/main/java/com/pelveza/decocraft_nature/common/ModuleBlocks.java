/*
 * Registers every deco block listed in the catalogue plus the two machine blocks. Each entry's
 * type chooses the block class, and the block is recorded both by name and under its group;
 * ModuleItems and ModuleTileEntities read these maps, so initialize must run before theirs.
 */
package com.pelveza.decocraft_nature.common;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.blocks.DecoAnimatedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecoStorageBlock;
import com.pelveza.decocraft_nature.common.blocks.DecocraftBlock;
import com.pelveza.decocraft_nature.common.blocks.MachineBlock;
import com.pelveza.decocraft_nature.common.containers.DecobenchScreenHandler;
import com.pelveza.decocraft_nature.common.containers.DecomposerScreenHandler;
import com.pelveza.decocraft_nature.common.tileentities.DecobenchTileEntity;
import com.pelveza.decocraft_nature.common.tileentities.DecomposerTileEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModuleBlocks {
    /**
     * Registered deco blocks by catalogue name, in catalogue order.
     */
    public static final Map<String, class_2248> DECOBLOCKS = new LinkedHashMap<>();
    // Deco blocks by catalogue group, groups and blocks in catalogue order
    public static final Map<String, List<class_2248>> BLOCKS_PER_GROUP = new LinkedHashMap<>();

    public static class_2248 SPROUTING_TABLE;
    public static class_2248 NATURE_BENCH;

    public static void initialize() {
        for (JsonContainer.Entry entry : JsonContainer.load(JsonContainer.CATALOGUE).blocks) {
            // Every deco block is made non-opaque.
            class_4970.class_2251 settings = settings(entry.name).method_22488();
            // "block", "seat" and any unknown type all build a plain DecocraftBlock; seats are
            // told apart later by meta.type.
            class_2248 block = switch (entry.type) {
                case "animated" -> new DecoAnimatedBlock(entry, settings);
                case "storage" -> new DecoStorageBlock(entry, settings);
                case "bed" -> new DecoBedBlock(entry, settings);
                default -> new DecocraftBlock(entry, settings);
            };
            DECOBLOCKS.put(entry.name, register(entry.name, block));
            BLOCKS_PER_GROUP.computeIfAbsent(entry.group, group -> new ArrayList<>()).add(block);
        }
        // The type suppliers are read only when a machine block entity is created, so the block
        // entity types may still be null here.
        SPROUTING_TABLE = register("sprouting_table", new MachineBlock<>(settings("sprouting_table"),
            () -> ModuleTileEntities.DECOMPOSER, DecomposerTileEntity::tick, DecomposerScreenHandler::new));
        NATURE_BENCH = register("nature_bench", new MachineBlock<>(settings("nature_bench"),
            () -> ModuleTileEntities.DECOBENCH, DecobenchTileEntity::tick, DecobenchScreenHandler::new));
    }

    /**
     * Settings carry the block's registry key under the mod's namespace, built before the block so
     * the key matches the id used in register.
     */
    private static class_4970.class_2251 settings(String name) {
        return class_4970.class_2251.method_9637()
            .method_63500(class_5321.method_29179(class_7924.field_41254, Decocraft.getResource(name)));
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, Decocraft.getResource(name), block);
    }
}
