/*
 * Carries menu actions from the client to the server. registerServerPackets registers the payload
 * type and its codec, then routes each received payload to handle along with the sender's open
 * menu. handle dispatches the nature bench menu by action name, while the sprouting table menu
 * takes only craft. Actions for any other menu, and unknown action names, are dropped.
 */
package com.pelveza.decocraft_nature.network;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.containers.DecobenchScreenHandler;
import com.pelveza.decocraft_nature.common.containers.DecomposerScreenHandler;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class DecocraftPacketHandler {

    /**
     * A menu action of the bench or sprouting table screen: "tab" (text, value = scroll),
     * "search" (text), "scroll" (value) or "craft" (value = what to craft).
     */
    public record MenuActionPayload(String action, String text, float value) implements class_8710 {
        public static final class_8710.class_9154<MenuActionPayload> ID = new class_8710.class_9154<>(Decocraft.getResource("menu_action"));
        /**
         * Encodes action and text as strings and value as a float, in that order.
         */
        public static final class_9139<class_9129, MenuActionPayload> CODEC = class_9139.method_56436(
            class_9135.field_48554, MenuActionPayload::action,
            class_9135.field_48554, MenuActionPayload::text,
            class_9135.field_48552, MenuActionPayload::value,
            MenuActionPayload::new);

        @Override
        public class_8710.class_9154<MenuActionPayload> method_56479() {
            return ID;
        }
    }

    public static void registerServerPackets() {
        PayloadTypeRegistry.playC2S().register(MenuActionPayload.ID, MenuActionPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(MenuActionPayload.ID,
            (payload, context) -> handle(payload, context.player().field_7512));
    }

    private static void handle(MenuActionPayload payload, class_1703 handler) {
        if (handler instanceof DecobenchScreenHandler bench) {
            switch (payload.action()) {
                case "tab" -> bench.selectTab(payload.text(), payload.value());
                case "search" -> bench.search(payload.text());
                case "scroll" -> bench.scroll(payload.value());
                // value is truncated to an int, so 3.9 requests craft 3; a float holds whole
                // numbers exactly only up to 2^24.
                case "craft" -> bench.craft((int) payload.value());
            }
        } else if (handler instanceof DecomposerScreenHandler table && "craft".equals(payload.action())) {
            table.craft((int) payload.value());
        }
    }
}
