// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private int screenHandlerSyncId;

    public class_3222(class_3218 world) {
        super(world);
        world.players.add(this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) {
            method_7346();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        class_746 client = client();
        if (client != null) {
            // Opens the client screen directly instead of sending an open-screen packet.
            class_3929.method_17541(handler.method_17358(), class_310.method_1551(), handler.field_7763, factory.method_5476());
            handler.mirror = client.field_7512;
        }
        handler.method_7623();
        return OptionalInt.of(handler.field_7763);
    }

    @Override
    public void method_7346() {
        super.method_7346();
        class_746 client = client();
        if (client != null) {
            // Clears the client side directly rather than sending a close packet.
            client.field_7512 = null;
            class_310.method_1551().method_1507(null);
        }
    }

    private class_746 client() {
        class_746 player = class_310.method_1551().field_1724;
        return player != null && player.server == this ? player : null;
    }
}
