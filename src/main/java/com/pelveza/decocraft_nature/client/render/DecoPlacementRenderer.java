/*
 * Draws a preview of the held deco block where it would be placed. It runs only when a player
 * exists, holds a DecoBlockItem in the main hand and the crosshair targets a block.
 */
package com.pelveza.decocraft_nature.client.render;

import com.pelveza.decocraft_nature.common.items.DecoBlockItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4608;

@Environment(EnvType.CLIENT)
public class DecoPlacementRenderer {
    public static void renderPlacementPreview(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null
            || !(client.field_1724.method_6047().method_7909() instanceof DecoBlockItem item)
            || !(client.field_1765 instanceof class_3965 hit)
            || hit.method_17783() != class_239.class_240.field_1332) {
            return;
        }
        // The cell next to the face that was hit, e.g. hitting the top of the block at (3, 64, 5)
        // gives (3, 65, 5).
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        class_243 camera = client.field_1773.method_19418().method_19326();
        class_4587 matrices = context.matrices();
        matrices.method_22903();
        // World matrices are camera-relative, so the camera position is subtracted; the push
        // before and the pop after keep this offset out of later rendering.
        matrices.method_22904(pos.method_10263() - camera.field_1352, pos.method_10264() - camera.field_1351, pos.method_10260() - camera.field_1350);
        // Renders the item's block in its default state at full brightness with no overlay tint.
        client.method_1541().method_3353(item.method_7711().method_9564(), matrices, context.consumers(), 0xF000F0, class_4608.field_21444);
        matrices.method_22909();
    }
}
