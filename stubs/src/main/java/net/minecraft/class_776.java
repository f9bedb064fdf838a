// Stand-in for Minecraft's BlockRenderManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_776 {
    public final List<String> drawn = new ArrayList<>();

    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Records a description instead of drawing.
        drawn.add(state.method_26204() + " at " + Arrays.toString(matrices.translation()));
    }
}
