// Stand-in for Minecraft's ItemGroup: a creative tab listing the items its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_7914 entryCollector;
    private Collection<class_1799> displayStacks = List.of();

    private class_1761(class_7914 entryCollector) {
        this.entryCollector = entryCollector;
    }

    public void method_47306(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(context, item -> stacks.add(new class_1799(item)));
        displayStacks = stacks;
    }

    public Collection<class_1799> method_47313() { return displayStacks; }

    // Name and icon matter only to the creative screen, which the stand-in has none of
    public static class class_7913 {
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) { return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(entryCollector); }
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    /**
     * Carries nothing here; Minecraft's display context holds the enabled features, operator flag
     * and registry lookup.
     */
    public static class class_8128 {
    }
}
