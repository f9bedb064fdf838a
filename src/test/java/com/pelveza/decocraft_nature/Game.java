/*
 * The static block runs both mod initializers once, when the class is first used. Each Game gets
 * an overworld server level and a player at 2 64 0, and its client joins that player. place, use,
 * tick and click drive the world, the player's connection and the client; serverHandler exposes
 * the open server menu, and press clicks a screen button found by its message.
 */
package com.pelveza.decocraft_nature;

import com.pelveza.decocraft_nature.common.ModuleBlocks;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * The mod loaded once, as the loader does, and a world with a player whose client is joined.
 */
class Game {
    static {
        new Decocraft().onInitialize();
        new DecocraftClient().onInitializeClient();
    }

    static final class_2338 POS = new class_2338(0, 64, 0);
    final class_3218 world = new MinecraftServer().method_3847(class_1937.field_25179);
    final class_3222 player = new class_3222(world);
    final class_310 client = class_310.method_1551();

    Game() {
        player.method_5814(2, 64, 0);
        client.join(player);
    }

    static class_2248 deco(String name) {
        return ModuleBlocks.DECOBLOCKS.get(name);
    }

    Game place(class_2248 block, class_2338 pos) {
        world.method_8501(pos, block.method_9564());
        return this;
    }

    class_437 use(class_2338 pos) {
        // Sends a use on the top face of pos, hitting pos's centre, through the player's
        // connection, and returns whatever screen the client shows afterwards.
        player.field_13987.method_12046(new class_2885(new class_3965(class_243.method_24955(pos), class_2350.field_11036, pos, false)));
        return client.field_1755;
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.method_18765(() -> true);
        }
    }

    void click(int slot, class_1713 action) {
        client.field_1761.method_2906(client.field_1724.field_7512.field_7763, slot, 0, action, client.field_1724);
    }

    class_1703 serverHandler() {
        return player.field_7512;
    }

    static void press(class_437 screen, String message) {
        screen.method_25396().stream().filter(child -> child instanceof class_4185 button && button.method_25369().toString().equals(message))
            .map(class_4185.class::cast).findFirst().orElseThrow().method_25306();
    }
}
