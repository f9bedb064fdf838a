package com.pelveza.decocraft_nature.client;

import com.pelveza.decocraft_nature.client.render.AnimatedRenderer;
import com.pelveza.decocraft_nature.client.render.DecoPlacementRenderer;
import com.pelveza.decocraft_nature.common.JsonContainer;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleEntities;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecocraftBlock;
import com.pelveza.decocraft_nature.models.bbmodel.BBModel;

import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_11515;
import net.minecraft.class_2248;
import net.minecraft.class_5616;
import net.minecraft.class_6344;

/**
 * Client-side event registration using Fabric's event system
 */
@Environment(EnvType.CLIENT)
public class ClientEvents {

    /**
     * Register all client-side event listeners
     */
    public static void register() {
        // Register entity renderers
        EntityRendererRegistry.register(ModuleEntities.SEAT, class_6344::new);

        // Register render handlers
        registerRenderer();

        // Register world render events for placement preview
        WorldRenderEvents.END_MAIN.register(DecoPlacementRenderer::renderPlacementPreview);

        // Setup render layers for blocks
        setupRenderLayers();

        // Register BBModels
        registerBBModels();
    }

    /**
     * Register renderers for blocks and entities
     */
    private static void registerRenderer() {
        // ANIMATED_TE may be null, in which case no renderer is registered.
        // ClientHandler.registerRenderers also registers a renderer for this same type.
        if (ModuleTileEntities.ANIMATED_TE != null) {
            class_5616.method_32144(ModuleTileEntities.ANIMATED_TE, AnimatedRenderer::new);
        }
    }

    /**
     * Setup render layers for transparent and solid blocks
     */
    private static void setupRenderLayers() {
        // Setup render layers based on block transparency settings
        for (Map.Entry<String, class_2248> entry : ModuleBlocks.DECOBLOCKS.entrySet()) {
            // Entries that are neither DecocraftBlock nor DecoBedBlock get no render layer here.
            if (entry.getValue() instanceof DecocraftBlock block) {
                // Animated blocks always get field_60926; other deco blocks get it only when
                // meta.transparency is set, else field_60925.
                if (!Objects.equals(block.meta.type, "animated")) {
                    class_11515 layer = block.meta.transparency ?
                        class_11515.field_60926 : class_11515.field_60925;
                    BlockRenderLayerMap.putBlock(block, layer);
                } else {
                    BlockRenderLayerMap.putBlock(block, class_11515.field_60926);
                }
            } else if (entry.getValue() instanceof DecoBedBlock block) {
                // Beds always use field_60925, whatever their meta says.
                BlockRenderLayerMap.putBlock(block, class_11515.field_60925);
            }
        }
    }

    /**
     * Walk all deco blocks that carry a BBModel
     */
    private static void registerBBModels() {
        // Unlike ClientHandler.registerBBModels, this has no DecoAnimatedBlock branch, so such a
        // block is visited only if it is also a DecocraftBlock.
        for (Map.Entry<String, class_2248> entry : ModuleBlocks.DECOBLOCKS.entrySet()) {
            String blockName = entry.getKey();
            class_2248 block = entry.getValue();

            if (block instanceof DecocraftBlock decoBlock) {
                // Blocks without a model are skipped; meta is passed unchecked and must be
                // non-null.
                if (decoBlock.model != null) {
                    registerBBModelForBlock(blockName, decoBlock.model, decoBlock.meta);
                }
            } else if (block instanceof DecoBedBlock bedBlock) {
                if (bedBlock.model != null) {
                    registerBBModelForBlock(blockName, bedBlock.model, bedBlock.meta);
                }
            }
        }
    }

    /**
     * Reads the model scale for a block; nothing is registered yet
     */
    private static void registerBBModelForBlock(String blockName, BBModel model, JsonContainer.Entry meta) {
        // Get scale from meta (default to 1.0 if not specified)
        float scale = meta.scale != 0 ? meta.scale : 1.0f;
    }
}
