// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    final List<class_3222> players = new ArrayList<>();
    private final MinecraftServer server;
    private final class_5321<class_1937> key;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(false);
        this.server = server;
        this.key = key;
    }

    public MinecraftServer method_8503() { return server; }

    @Override
    public class_5321<class_1937> method_27983() { return key; }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Covers only block entities, entities and open screens, and ignores shouldKeepTicking;
        // Minecraft does far more, and checks screens in each player's tick.
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            tick(blockEntity);
        }
        for (class_1297 entity : List.copyOf(entities)) {
            entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        for (class_3222 player : List.copyOf(players)) {
            if (player.field_7512 != null && !player.field_7512.method_7597(player)) {
                player.method_7346();
            } else if (player.field_7512 != null) {
                player.field_7512.method_7623();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tick(T blockEntity) {
        class_2680 state = blockEntity.method_11010();
        if (state.method_26204() instanceof class_2343 provider) {
            class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
            if (ticker != null) {
                ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
            }
        }
    }
}
