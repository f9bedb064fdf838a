// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Only air and stone are registered here.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    static void bootstrap() {}

    private static class_2248 register(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return class_2378.method_10230(class_7923.field_41175, id,
            new class_2248(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, id))));
    }
}
