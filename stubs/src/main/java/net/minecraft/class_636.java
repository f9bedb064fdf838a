// Stand-in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        if (player.field_7512 == null || player.field_7512.field_7763 != syncId) {
            return;
        }
        player.field_7512.method_7593(slotId, button, actionType, player);
        // Runs the click on the server directly, no packet.
        class_3222 server = ((class_746) player).server;
        if (server.field_7512 != null && server.field_7512.field_7763 == syncId) {
            server.field_7512.method_7593(slotId, button, actionType, server);
            server.field_7512.method_7623();
        }
    }
}
