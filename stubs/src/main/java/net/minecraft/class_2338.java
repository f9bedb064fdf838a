// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263() + direction.x, method_10264() + direction.y, method_10260() + direction.z);
    }

    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
}
