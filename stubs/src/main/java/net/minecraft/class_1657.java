// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;
    protected class_1657(class_1937 world) { super(null, world); }
    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6047() { return inventory.method_7391(); }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = null;
    }

    // The stand-in has no vanilla beds, so only a block that ALLOW_BED accepts is a bed
    public void method_7269(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        if (EntitySleepEvents.ALLOW_BED.invoker().allowBed(this, pos, state, false) == class_1269.field_5812) {
            method_18403(pos);
        }
    }
}
