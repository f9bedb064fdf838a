package com.pelveza.decocraft_nature.client;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.client.render.AnimatedRenderer;
import com.pelveza.decocraft_nature.client.screens.DecoStorageScreen;
import com.pelveza.decocraft_nature.client.screens.DecobenchScreen;
import com.pelveza.decocraft_nature.client.screens.DecomposerScreen;
import com.pelveza.decocraft_nature.common.JsonContainer;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleScreenHandlers;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;
import com.pelveza.decocraft_nature.common.blocks.DecoAnimatedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecocraftBlock;
import com.pelveza.decocraft_nature.models.bbmodel.BBModel;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_2248;
import net.minecraft.class_3929;

/**
 * Client-side handler for setting up rendering and screens
 */
@Environment(EnvType.CLIENT)
public class ClientHandler {

    /**
     * This static flag makes setup run its steps at most once per successful call.
     */
    private static boolean initialized = false;

    /**
     * Setup all client-side event handlers
     * This should be called during client initialization
     */
    public static void setup() {
        if (!initialized) {
            // Register screen factories
            registerScreens();

            // Register renderers and event handlers
            registerRenderers();

            // Register BBModels
            registerBBModels();

            // Register placement preview
            registerPlacementPreview();

            // The flag is set last, so if any step throws it stays false and a later call repeats
            // every step from the start.
            initialized = true;
        }
    }

    /**
     * No-op; the placement preview is registered in ClientEvents
     */
    private static void registerPlacementPreview() {
    }

    /**
     * Register block entity renderers
     */
    private static void registerRenderers() {
        // Register syncing block entity renderer for animated blocks
        if (ModuleTileEntities.ANIMATED_TE != null) {
            // This is skipped when ANIMATED_TE is null. ClientEvents.register also registers a
            // renderer for this type through class_5616.
            BlockEntityRendererRegistry.register(ModuleTileEntities.ANIMATED_TE, AnimatedRenderer::new);
        }
    }

    /**
     * Register all GUI screens for menu handlers
     */
    private static void registerScreens() {
        // Register DecoStorage screen
        class_3929.method_17542(ModuleScreenHandlers.DECO_STORAGE, DecoStorageScreen::new);

        // Register Decobench screen
        class_3929.method_17542(ModuleScreenHandlers.NATURE_BENCH, DecobenchScreen::new);

        // Register Decomposer/Sprouting Table screen
        class_3929.method_17542(ModuleScreenHandlers.SPROUTING_TABLE, DecomposerScreen::new);
    }

    /**
     * Walk all registered blocks that carry a BBModel
     */
    private static void registerBBModels() {
        // Blocks with a model field: DecocraftBlock, DecoAnimatedBlock, DecoBedBlock
        for (Map.Entry<String, class_2248> entry : ModuleBlocks.DECOBLOCKS.entrySet()) {
            // The key is the block's name in DECOBLOCKS and is used only for error logging.
            String blockName = entry.getKey();
            class_2248 block = entry.getValue();

            // Branch order matters: anything that is a DecocraftBlock takes the first branch, so
            // the DecoAnimatedBlock branch sees only blocks that are not DecocraftBlock.
            if (block instanceof DecocraftBlock decoBlock) {
                if (decoBlock.model != null) {
                    registerBBModelForBlock(blockName, decoBlock.model, decoBlock.meta);
                }
            } else if (block instanceof DecoAnimatedBlock animatedBlock) {
                if (animatedBlock.model != null) {
                    registerBBModelForBlock(blockName, animatedBlock.model, animatedBlock.meta);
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
     * @param blockName The block's key in the deco block map
     * @param model The block's BBModel
     * @param meta The metadata for the block
     */
    private static void registerBBModelForBlock(String blockName, BBModel model, JsonContainer.Entry meta) {
        // Exceptions are logged and swallowed, so one bad block cannot stop the loop over the
        // rest.
        try {
            // Get scale from meta (default to 1.0 if not specified)
            float scale = meta.scale != 0 ? meta.scale : 1.0f;
        } catch (Exception e) {
            // Only the message is logged, without the stack trace; a null message prints as
            // "null".
            Decocraft.LOGGER.error("Error registering BBModel for {}: {}", blockName, e.getMessage());
        }
    }
}
