// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2591<?> type;
    private final class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.method_20526(state)) {
            throw new IllegalStateException("Invalid block entity type for " + state.method_26204() + " at " + pos);
        }
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2680 method_11010() { return cachedState; }
    public class_2338 method_11016() { return field_11867; }
    public class_2591<?> method_11017() { return type; }
    public void method_31662(class_1937 world) { this.field_11863 = world; }

    /**
     * Empty here; Minecraft marks the world dirty at this position.
     */
    public void method_5431() {}
    protected void method_11014(class_11368 view) {}
    protected void method_11007(class_11372 view) {}
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
    public class_2596 method_38235() { return null; }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        // The registries argument goes unused here, unlike Minecraft.
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public final void method_58690(class_11368 view) { method_11014(view); }
}
