// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = root("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = root("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = root("entity_type");
    public static final class_5321<class_2378<class_1937>> field_41223 = root("dimension");

    private static <T> class_5321<class_2378<T>> root(String name) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
    }
}
