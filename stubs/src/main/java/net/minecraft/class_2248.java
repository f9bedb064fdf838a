// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    public static final int field_31036 = 3;
    private final class_2680 defaultState = new class_2680(this);
    class_1792 item;
    public class_2248(class_4970.class_2251 settings) { super(settings); }
    public final class_2680 method_9564() { return defaultState; }

    @Override
    public class_1792 method_8389() { return item != null ? item : class_1802.field_8162; }

    /**
     * Gives the bare id, while the game prints Block{id}.
     */
    @Override
    public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
