// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    protected class_437(class_2561 title) { this.field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() { return children; }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Checks isMouseOver before delegating and records no focus, unlike Minecraft, which just
        // asks each child.
        return children.stream().anyMatch(child -> child.method_25405(mouseX, mouseY) && child.method_25402(mouseX, mouseY, button));
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
}
