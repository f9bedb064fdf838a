/*
 * Client screen for the sprouting table with a craft button, a fuel gauge and a progress bar. The
 * button calls craft(1) on the local handler and sends the same action to the server.
 */
package com.pelveza.decocraft_nature.client.screens;

import com.pelveza.decocraft_nature.client.network.ClientNetworkHandler;
import com.pelveza.decocraft_nature.common.containers.DecomposerScreenHandler;
import com.pelveza.decocraft_nature.common.tileentities.DecomposerTileEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class DecomposerScreen extends class_465<DecomposerScreenHandler> {
    public DecomposerScreen(DecomposerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.decocraft_nature.craft"), button -> {
            field_2797.craft(1);
            ClientNetworkHandler.sendMenuAction("craft", "", 1);
        }).method_46434(field_2776 + 90, field_2800 + 34, 50, 20).method_46431());
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Fuel gauge up to 50 pixels tall, drawn upward from top + 80; at half of FUEL_MAX it is
        // 25 pixels, spanning top + 55 to top + 80.
        int fuel = (int) (field_2797.fuel[0] * 50 / DecomposerTileEntity.FUEL_MAX);
        // Progress bar up to 24 pixels wide, scaled by the timer over CRAFTING_TIME.
        int progress = (int) (field_2797.crafting[1] * 24 / DecomposerTileEntity.CRAFTING_TIME);
        context.method_25294(field_2776 + 30, field_2800 + 80 - fuel, field_2776 + 36, field_2800 + 80, 0xFF6BBF3A);
        context.method_25294(field_2776 + 46, field_2800 + 42, field_2776 + 46 + progress, field_2800 + 46, 0xFFFFFFFF);
    }
}
