// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_636 field_1761 = new class_636();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    private final class_776 blockRenderManager = new class_776();
    public static class_310 method_1551() { return INSTANCE; }
    public class_776 method_1541() { return blockRenderManager; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Fixed 427x240 size instead of the scaled window; the old screen isn't notified.
            screen.method_25423(this, 427, 240);
        }
    }

    public class_746 join(class_3222 player) {
        field_1724 = new class_746(player);
        field_1755 = null;
        return field_1724;
    }
}
