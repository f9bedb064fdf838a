/*
 * Registers the mod's one creative tab under the decocraft_nature id. The tab uses the bio
 * material as its icon and lists the bio material, the sprouting table, the nature bench and then
 * every deco block.
 */
package com.pelveza.decocraft_nature.common.groups;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public class GroupSelector {
    public static void registerCreativeTabs() {
        class_2378.method_10230(class_7923.field_44687, Decocraft.getResource("decocraft_nature"), FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.decocraft_nature"))
            .method_47320(() -> new class_1799(ModuleItems.BIO_MATERIAL))
            .method_47317((context, entries) -> {
                entries.method_45421(ModuleItems.BIO_MATERIAL);
                entries.method_45421(ModuleBlocks.SPROUTING_TABLE);
                entries.method_45421(ModuleBlocks.NATURE_BENCH);
                // Adds each deco block in the map's iteration order, after the three fixed
                // entries.
                ModuleBlocks.DECOBLOCKS.values().forEach(entries::method_45421);
            })
            .method_47324());
    }
}
