/*
 * After every respawn, passes the new player to Decocraft.handleDecoBedRespawn, whether the player
 * died or not.
 */
package com.pelveza.decocraft_nature.server;

import com.pelveza.decocraft_nature.Decocraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class ServerEvents {
    public static void register() {
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> Decocraft.handleDecoBedRespawn(newPlayer));
    }
}
