// The start, doing Fabric Loader's part: reads fabric.mod.json, runs the "main" then the "client" entrypoints, prints what the mod registered.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class StandInLauncher {
    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(StandInLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String id = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // A missing "main" or "client" array throws a NullPointerException here, where Fabric
        // Loader runs none.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }

        System.out.println("Loaded " + id);
        print("Blocks", class_7923.field_41175, id);
        print("Items", class_7923.field_41178, id);
        print("Block entity types", class_7923.field_41181, id);
        print("Screen handler types", class_7923.field_41187, id);
        print("Entity types", class_7923.field_41177, id);
    }

    private static Object create(JsonElement className) throws Exception {
        // Only class names with a no-argument constructor work, unlike Fabric Loader, which also
        // takes method references and adapters.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static void print(String what, class_2378<?> registry, String namespace) {
        System.out.println(what + ": " + registry.method_10235().stream().filter(entry -> entry.namespace().equals(namespace)).toList());
    }
}
