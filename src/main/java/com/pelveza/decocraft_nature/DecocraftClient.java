/*
 * Client-side entry point: when Fabric calls it, it registers the BBModel loading plugin and the
 * client packet receivers, then screens and block entity renderers, then the seat entity renderer,
 * placement preview and block render layers, logging at the start and end.
 */
package com.pelveza.decocraft_nature;

import com.pelveza.decocraft_nature.client.ClientEvents;
import com.pelveza.decocraft_nature.client.ClientHandler;
import com.pelveza.decocraft_nature.client.network.ClientNetworkHandler;
import com.pelveza.decocraft_nature.models.bbmodel.BBModelLoadingPlugin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DecocraftClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Decocraft.LOGGER.info("Decocraft Nature client mod initializing");

        // Register BBModel loading plugin
        Decocraft.LOGGER.info("Registering BBModel loading plugin...");
        BBModelLoadingPlugin.register();

        // Both ClientHandler.setup and ClientEvents.register below register an AnimatedRenderer
        // for ANIMATED_TE when it is non-null; only setup is guarded against repeat calls.
        ClientNetworkHandler.registerClientPackets();

        // Setup client handlers (screens, renderers, etc.)
        ClientHandler.setup();

        // Register events
        ClientEvents.register();

        Decocraft.LOGGER.info("Decocraft Nature client mod initialization complete");
    }
}
