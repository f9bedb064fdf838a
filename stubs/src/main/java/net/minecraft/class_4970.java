// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

import java.util.Objects;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        Objects.requireNonNull(settings.registryKey, "Block id not set");
        this.field_23155 = settings;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /**
     * Slashes in the path stay, while the game's key turns them into dots.
     */
    public String method_63499() {
        class_2960 id = field_23155.registryKey.method_29177();
        return "block." + id.namespace() + "." + id.path();
    }

    public static class class_2251 {
        private class_5321<class_2248> registryKey;
        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * Has no effect, while the game's marks the block non-opaque.
         */
        public class_2251 method_22488() { return this; }

        public class_2251 method_63500(class_5321<class_2248> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
    }
}
