/*
 * Registers the three menu types; each factory is the client-side constructor, called with a sync
 * id and the player's inventory.
 */
package com.pelveza.decocraft_nature.common;

import com.pelveza.decocraft_nature.Decocraft;
import com.pelveza.decocraft_nature.common.containers.DecobenchScreenHandler;
import com.pelveza.decocraft_nature.common.containers.DecomposerScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModuleScreenHandlers {
    public static class_3917<class_1707> DECO_STORAGE;
    public static class_3917<DecobenchScreenHandler> NATURE_BENCH;
    public static class_3917<DecomposerScreenHandler> SPROUTING_TABLE;

    public static void initialize() {
        // The client side of a deco storage shows an empty inventory that the server fills
        DECO_STORAGE = register("deco_storage",
            (syncId, inventory) -> new class_1707(ModuleScreenHandlers.DECO_STORAGE, syncId, inventory, new class_1277(27), 3));
        // Resolves to the two-argument constructor, which uses the empty context, so the client's
        // bench menu has no block entity.
        NATURE_BENCH = register("nature_bench", DecobenchScreenHandler::new);
        SPROUTING_TABLE = register("sprouting_table", DecomposerScreenHandler::new);
    }

    private static <T extends class_1703> class_3917<T> register(String name, class_3917.class_3918<T> factory) {
        // Each type is registered under the mod's namespace with the vanilla feature set.
        return class_2378.method_10230(class_7923.field_41187, Decocraft.getResource(name), new class_3917<>(factory, class_7701.field_40182));
    }
}
