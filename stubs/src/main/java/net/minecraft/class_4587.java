// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<double[]> entries = new ArrayDeque<>();
    public class_4587() { entries.push(new double[3]); }
    public void method_22903() { entries.push(entries.peek().clone()); }
    public void method_22909() { entries.pop(); }

    public void method_22904(double x, double y, double z) {
        double[] top = entries.peek();
        // Adds offsets directly; no rotation or scale is tracked.
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    public double[] translation() { return entries.peek().clone(); }
}
