// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.Objects;

public class class_1792 implements class_1935 {
    private final String translationKey;

    public class_1792(class_1793 settings) {
        class_2960 id = Objects.requireNonNull(settings.registryKey, "Item id not set").method_29177();
        this.translationKey = (settings.blockPrefixed ? "block." : "item.") + id.namespace() + "." + id.path();
    }

    public String method_7876() { return translationKey; }

    public class_1799 method_7858() { return class_1799.field_8037; }
    /**
     * Every item stacks to 64 here; Minecraft's reads the item's max stack size component.
     */
    public int method_7882() { return 64; }

    @Override
    public class_1792 method_8389() { return this; }
    public static int method_7880(class_1792 item) { return class_7923.field_41178.method_10206(item); }
    public static class_1792 method_7875(int rawId) { return class_7923.field_41178.method_10200(rawId); }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        private class_5321<class_1792> registryKey;
        private boolean blockPrefixed;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_1793 method_63685() {
            this.blockPrefixed = true;
            return this;
        }
    }
}
