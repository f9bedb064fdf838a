// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 method_25369() { return message; }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // Bounds only; Minecraft also requires the widget visible and active.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
