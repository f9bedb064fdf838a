// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    private final boolean isClient;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    protected class_1937(boolean isClient) { this.isClient = isClient; }
    public boolean method_8608() { return isClient; }
    public abstract class_5321<class_1937> method_27983();

    private static class_5321<class_1937> key(String name) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", name));
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Always stores and returns true; Minecraft's returns false when nothing changes or the
     * position is out of bounds, and also notifies neighbours and clients.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.method_31662(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public void method_8524(class_2338 pos) {}

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}
}
