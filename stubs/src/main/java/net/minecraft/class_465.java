// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        for (class_1735 slot : field_2797.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873;
            double y = mouseY - field_2800 - slot.field_7872;
            if (x >= 0 && y >= 0 && x < 16 && y < 16) {
                // Always a pickup; Minecraft also quick-moves, throws and drags, and its slot hit
                // box reaches a pixel further each side.
                method_2383(slot, slot.field_7874, button, class_1713.field_7790);
                return true;
            }
        }
        return false;
    }

    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        field_22787.field_1761.method_2906(field_2797.field_7763, slotId, button, actionType, field_22787.field_1724);
    }
}
