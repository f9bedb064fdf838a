/*
 * Base for the mod's machine menus. It keeps the context that locates the block, turns supplier
 * and consumer pairs into synced integer properties, closes the menu once the player moves too far
 * away, and changes how clicks outside the slot list are handled.
 */
package com.pelveza.decocraft_nature.common.containers;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;

public abstract class MachineScreenHandler extends class_1703 {
    protected final class_3914 context;

    protected MachineScreenHandler(class_3917<?> type, int syncId, class_3914 context) {
        super(type, syncId);
        this.context = context;
    }

    // A value the server reads and the client's handler receives
    protected void property(IntSupplier server, IntConsumer client) {
        // The server polls method_17407 for the value to send; on the client, method_17404
        // receives that value and passes it to the consumer.
        this.method_17362(new class_3915() {
            @Override
            public int method_17407() {
                return server.getAsInt();
            }

            @Override
            public void method_17404(int value) {
                client.accept(value);
            }
        });
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // 64 is a squared distance, so the player must stay within 8 blocks of the block's centre;
        // a context with no position keeps the menu open.
        return this.context.method_17396((world, pos) -> player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) <= 64.0D, true);
    }

    @Override
    public void method_7593(int slotId, int button, class_1713 actionType, class_1657 player) {
        // A stack dropped outside the window goes back to the inventory, or stays if it is full;
        // a drag starts and ends outside any slot
        if (slotId >= 0 && slotId < this.field_7761.size() || actionType == class_1713.field_7789) {
            super.method_7593(slotId, button, actionType, player);
        } else if (!player.field_7512.method_34255().method_7960()) {
            if (!player.method_31548().method_7394(player.field_7512.method_34255())) return;
            player.field_7512.method_34254(class_1799.field_8037);
        }
    }
}
