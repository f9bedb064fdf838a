/*
 * A client plugin that, during model loading, gives each deco block carrying a parsed BBModel that
 * model for its default state; other blocks keep their usual models.
 */
package com.pelveza.decocraft_nature.models.bbmodel;

import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecocraftBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_2248;

@Environment(EnvType.CLIENT)
public class BBModelLoadingPlugin implements ModelLoadingPlugin {
    public static void register() {
        ModelLoadingPlugin.register(new BBModelLoadingPlugin());
    }

    @Override
    public void initialize(ModelLoadingPlugin.Context context) {
        for (class_2248 block : ModuleBlocks.DECOBLOCKS.values()) {
            // Only DecocraftBlock and DecoBedBlock carry a model field; any other block counts as
            // having no model.
            BBModel model = block instanceof DecocraftBlock deco ? deco.model
                : block instanceof DecoBedBlock bed ? bed.model : null;
            if (model != null) {
                context.registerBlockStateResolver(block, resolver -> resolver.setModel(block.method_9564(), model));
            }
        }
    }
}
