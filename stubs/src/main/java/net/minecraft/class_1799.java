// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Set;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((Void) null);

    // Writes {id, count} as NBT, the stand-in's only format; an empty stack writes nothing and reads back empty
    public static final Codec<class_1799> field_49266 = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            class_2487 nbt = new class_2487();
            if (!stack.method_7960()) {
                nbt.method_10566("id", new class_2519(stack.method_7909().toString()));
                nbt.method_10569("count", stack.method_7947());
            }
            return DataResult.success((T) nbt);
        }

        @Override
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            // An input without a string id reads as empty here, while Minecraft's codec reports an
            // error.
            if (!(input instanceof class_2487 nbt) || !(nbt.method_10580("id") instanceof class_2519 id)) {
                return DataResult.success(field_8037);
            }
            String[] parts = id.value().split(":", 2);
            class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60655(parts[0], parts[1]));
            if (item == null) {
                return DataResult.error(() -> "Unknown item " + id.value());
            }
            return DataResult.success(new class_1799(item, nbt.method_10580("count") instanceof class_2497 count ? count.value() : 1));
        }
    };

    private final class_1792 item;
    private int count;
    private class_1799(Void empty) { this.item = null; }
    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) { method_7939(count + amount); }
    public void method_7934(int amount) { method_7939(count - amount); }
    public int method_7914() { return method_7909().method_7882(); }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public class_1799 method_7972() { return method_46651(method_7947()); }
    public class_1799 method_46651(int count) { return method_7960() ? field_8037 : new class_1799(item, count); }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    /**
     * Reads the fixed TAGS table in class_1802; Minecraft's checks the tags bound to the item's
     * registry entry.
     */
    public boolean method_31573(class_6862<class_1792> tag) {
        return class_1802.TAGS.getOrDefault(tag, Set.of()).contains(method_7909());
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.method_7909() == right.method_7909();
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
