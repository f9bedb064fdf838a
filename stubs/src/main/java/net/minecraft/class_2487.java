// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    /**
     * Insertion-ordered here; Minecraft's compound uses a HashMap.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();
    public void method_10569(String key, int value) { entries.put(key, new class_2497(value)); }
    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
    public class_2520 method_10580(String key) { return entries.get(key); }
}
