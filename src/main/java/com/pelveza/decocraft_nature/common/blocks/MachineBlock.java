/*
 * Generic machine block: it creates its block entity from a supplied type, ticks it on the server
 * only, and on use opens a menu built by the handler factory with the world and position as
 * context, titled by the block's translation key. The two machines in ModuleBlocks differ only in
 * these arguments.
 */
package com.pelveza.decocraft_nature.common.blocks;

import java.util.function.Supplier;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_747;

public class MachineBlock<E extends class_2586> extends class_2248 implements class_2343 {
    /**
     * Builds the server-side menu; the context lets the menu find the block entity at the clicked
     * position.
     */
    public interface HandlerFactory {
        class_1703 create(int syncId, class_1661 inventory, class_3914 context);
    }

    // A supplier, because block entity types are registered after blocks
    private final Supplier<class_2591<E>> type;
    private final class_5558<E> ticker;
    private final HandlerFactory handler;

    public MachineBlock(class_4970.class_2251 settings, Supplier<class_2591<E>> type, class_5558<E> ticker, HandlerFactory handler) {
        super(settings);
        this.type = type;
        this.ticker = ticker;
        this.handler = handler;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return type.get().method_11032(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker on the client or for a different block entity type; since the types match, the
        // unchecked cast is to the same type.
        return world.method_8608() || type != this.type.get() ? null : (class_5558<T>) ticker;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            player.method_17355(new class_747(
                (syncId, inventory, p) -> handler.create(syncId, inventory, class_3914.method_17392(world, pos)),
                class_2561.method_43471(method_63499())));
        }
        return class_1269.field_5812;
    }
}
