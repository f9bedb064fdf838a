/*
 * Checks the client setup against the test Game: the render layer each of four deco blocks gets,
 * the seat entity's renderer, which block states receive BBModels and the windmill's element
 * count. It then checks that the animated renderer draws the windmill and that the placement
 * preview draws the held deco block beside the aimed face.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.pelveza.decocraft_nature.common.ModuleEntities;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;
import com.pelveza.decocraft_nature.common.tileentities.DecoAnimatedTileEntity;
import com.pelveza.decocraft_nature.models.bbmodel.BBModel;

import java.util.List;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ClientTest {
    private final Game game = new Game();
    /**
     * Records of what the client's block renderer drew, cleared before each check.
     */
    private final List<String> drawn = game.client.method_1541().drawn;

    @Test
    void layersRenderersAndModelsAreRegistered() {
        assertEquals(class_11515.field_60926, BlockRenderLayerMap.LAYERS.get(Game.deco("glass_lantern")));
        assertEquals(class_11515.field_60926, BlockRenderLayerMap.LAYERS.get(Game.deco("windmill")));
        assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(Game.deco("oak_planter")));
        assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(Game.deco("moss_bed")));
        assertInstanceOf(class_6344.class, EntityRendererRegistry.FACTORIES.get(ModuleEntities.SEAT).create(new class_5617.class_5618()));
        // Only the oak planter and the windmill get a model, and in that order.
        assertEquals(List.of(Game.deco("oak_planter").method_9564(), Game.deco("windmill").method_9564()), List.copyOf(ModelLoadingPlugin.loadModels().keySet()));
        assertEquals(2, ((BBModel) ModelLoadingPlugin.loadModels().get(Game.deco("windmill").method_9564())).elements.size());

        @SuppressWarnings("unchecked")
        class_827<DecoAnimatedTileEntity> renderer = (class_827<DecoAnimatedTileEntity>)
            class_5616.method_32145(new class_5614.class_5615(game.client.method_1541())).get(ModuleTileEntities.ANIMATED_TE);
        game.place(Game.deco("windmill"), Game.POS);
        drawn.clear();
        // The windmill is drawn at the origin of the new matrix stack, not at its block position.
        renderer.method_3569((DecoAnimatedTileEntity) game.world.method_8321(Game.POS), 0, new class_4587(), null, 0, 0);
        assertEquals(List.of("decocraft_nature:windmill at [0.0, 0.0, 0.0]"), drawn);
    }

    @Test
    void placementPreviewShowsTheHeldBlockAgainstTheAimedFace() {
        WorldRenderContext context = new WorldRenderContext() {
            private final class_4587 matrices = new class_4587();

            public class_4587 matrices() {
                return matrices;
            }

            public class_4597 consumers() {
                return null;
            }
        };
        // Aims at the north face of POS, with the hit point in the block's upper half.
        game.client.field_1765 = new class_3965(new class_243(0.5, 64.5, 0), class_2350.field_11043, Game.POS, false);
        drawn.clear();
        WorldRenderEvents.END_MAIN.invoker().endMain(context);
        // With an empty hand, nothing is previewed.
        assertEquals(List.of(), drawn);
        game.client.field_1724.method_31548().method_5447(0, new class_1799(Game.deco("oak_planter")));
        WorldRenderEvents.END_MAIN.invoker().endMain(context);
        // The preview sits one block north of POS, at z -1, on the side the aimed face points to.
        assertEquals(List.of("decocraft_nature:oak_planter at [0.0, 64.0, -1.0]"), drawn);
    }
}
