// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        method_5693(new class_2945.class_9222());
    }

    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return new class_243(x, y, z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }

    // The stand-in keeps no rotation
    public float method_36454() { return 0; }
    public float method_36455() { return 0; }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        method_5814(x, y, z);
        return true;
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    /**
     * Always mounts and returns true here; Minecraft's Entity refuses some mounts, such as the
     * current vehicle again, and returns false.
     */
    public boolean method_5804(class_1297 vehicle) {
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public class_1297 method_5854() { return vehicle; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    /**
     * Empty here, while Minecraft's Entity runs its per-tick update.
     */
    public void method_5773() {}
    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_11368 view);
    protected abstract void method_5652(class_11372 view);
    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);
}
