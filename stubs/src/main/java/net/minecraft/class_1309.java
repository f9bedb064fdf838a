// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    /**
     * Only fires START_SLEEPING; the real method also lays the entity in the bed.
     */
    public void method_18403(class_2338 pos) {
        EntitySleepEvents.START_SLEEPING.invoker().onStartSleeping(this, pos);
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_11368 view) {}
    @Override protected void method_5652(class_11372 view) {}
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
}
