package com.pelveza.decocraft_nature.client.network;

import com.pelveza.decocraft_nature.network.DecocraftPacketHandler.MenuActionPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ClientNetworkHandler {
    public static void registerClientPackets() {
        // The server sends no payload of the mod's own, so there is nothing to receive.
    }

    public static void sendMenuAction(String action, String text, float value) {
        ClientPlayNetworking.send(new MenuActionPayload(action, text, value));
    }
}
