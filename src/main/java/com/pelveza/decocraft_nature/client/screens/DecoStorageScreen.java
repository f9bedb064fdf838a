/*
 * Shows a deco storage's contents with the game's generic container screen, adding no behavior
 * beyond passing handler, inventory and title up.
 */
package com.pelveza.decocraft_nature.client.screens;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_2561;
import net.minecraft.class_476;

@Environment(EnvType.CLIENT)
public class DecoStorageScreen extends class_476 {
    public DecoStorageScreen(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
