// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3218 world = player.method_51469();
        world.players.remove(player);
        class_3222 respawned = new class_3222(world);
        // Only the UUID carries over, no other state.
        respawned.method_5826(player.method_5667());
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, alive);
        return respawned;
    }
}
