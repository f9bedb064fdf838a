// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        // Passes the payload straight to the server handler without encoding it, unlike Fabric
        // API, which sends it over the connection.
        ServerPlayNetworking.receive(player.server, payload);
    }
}
