/*
 * Draws each animated deco block entity by rendering its current block state through the block
 * render manager taken from the renderer context.
 */
package com.pelveza.decocraft_nature.client.render;

import com.pelveza.decocraft_nature.common.tileentities.DecoAnimatedTileEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_776;
import net.minecraft.class_827;

@Environment(EnvType.CLIENT)
public class AnimatedRenderer implements class_827<DecoAnimatedTileEntity> {
    private final class_776 blockRenderer;

    public AnimatedRenderer(class_5614.class_5615 context) {
        this.blockRenderer = context.method_32141();
    }

    @Override
    public void method_3569(DecoAnimatedTileEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Uses the entity's cached block state with the light and overlay the game passes in, so
        // the drawn model follows the state stored at that position.
        blockRenderer.method_3353(entity.method_11010(), matrices, vertexConsumers, light, overlay);
    }
}
