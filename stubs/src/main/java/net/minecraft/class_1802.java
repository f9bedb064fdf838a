// Stand-in for Minecraft's Items.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public class class_1802 {
    /**
     * Raw ids follow this order, so past air they differ from Minecraft's.
     */
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8317 = register("wheat_seeds");
    public static final class_1792 field_8309 = register("beetroot_seeds");
    public static final class_1792 field_46250 = register("melon_seeds");
    public static final class_1792 field_46249 = register("pumpkin_seeds");
    public static final class_1792 field_42711 = register("torchflower_seeds");
    public static final class_1792 field_43195 = register("pitcher_pod");
    public static final class_1792 field_8324 = register("bone_meal");
    public static final class_1792 field_8861 = register("wheat");
    public static final class_1792 field_17503 = register("oak_leaves");

    // Item tags, as the host's data packs give them
    static final Map<class_6862<class_1792>, Set<class_1792>> TAGS = Map.of(
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "leaves")), Set.of(field_17503));
    static void bootstrap() {}

    private static class_1792 register(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return class_2378.method_10230(class_7923.field_41178, id,
            new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
