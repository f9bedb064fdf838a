// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    public class_3244(class_3222 player) { this.field_14140 = player; }

    public void method_12046(class_2885 packet) {
        class_3965 hit = packet.method_12543();
        class_3218 world = field_14140.method_51469();
        // No reach checks or item use here.
        world.method_8320(hit.method_17777()).method_55781(world, field_14140, hit);
    }
}
