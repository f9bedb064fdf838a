// Stand-in for Minecraft's BlockEntityRendererFactories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    public static <E extends class_2586> void method_32144(class_2591<? extends E> type, class_5614<E> factory) {
        FACTORIES.put(type, factory);
    }

    public static Map<class_2591<?>, class_827<?>> method_32145(class_5614.class_5615 context) {
        // Mutable here and factory errors pass unwrapped, unlike Minecraft.
        Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }
}
