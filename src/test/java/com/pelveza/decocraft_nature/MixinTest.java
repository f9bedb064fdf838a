/*
 * Tests the mod's block-interaction mixin in two ways. The first test checks that fabric.mod.json,
 * the mixin config and its refmap all lead to the same mixin class and target method. The second
 * calls the injected handler by reflection and checks that it prints a distance line only for a
 * placed deco block. The interact helper sends System.out and System.err into one buffer for the
 * duration of the call and restores both afterwards, so a test can assert on everything the
 * handler printed.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelveza.decocraft_nature.mixin.ServerPlayNetworkHandlerMixin;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class MixinTest {
    /**
     * Reads a JSON object from the test classpath. The path must start with a slash, because
     * Class.getResourceAsStream otherwise resolves it relative to this package.
     */
    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(MixinTest.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    @Test
    void configRefmapAndTargetAgree() throws Exception {
        // Follows the first mixins entry of fabric.mod.json to the config file it names. Only that
        // first config, and the first mixin listed in it, are checked.
        JsonObject config = json("/" + json("/fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        String mixin = config.get("package").getAsString() + "." + config.getAsJsonArray("mixins").get(0).getAsString();
        assertEquals(ServerPlayNetworkHandlerMixin.class, Class.forName(mixin));
        // The refmap entry for the handler name must give method_12046 of class_3244, taking one
        // class_2885 and returning void, written in JVM descriptor form.
        assertEquals("Lnet/minecraft/class_3244;method_12046(Lnet/minecraft/class_2885;)V", json("/" + config.get("refmap").getAsString())
            .getAsJsonObject("mappings").getAsJsonObject(mixin.replace('.', '/')).get("onPlayerInteractBlock").getAsString());
    }

    private String interact(class_3222 player, class_2338 pos) throws Exception {
        // An empty anonymous subclass lets the test create the mixin directly; field_14140 then
        // holds the player the handler will see.
        ServerPlayNetworkHandlerMixin mixin = new ServerPlayNetworkHandlerMixin() { };
        mixin.field_14140 = player;
        Method handler = ServerPlayNetworkHandlerMixin.class.getDeclaredMethod("onPlayerInteractBlock", class_2885.class, CallbackInfo.class);
        // setAccessible lets invoke reach the handler whatever its access modifier.
        handler.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        // Both streams write to the same autoflushing buffer, so normal and error text come back
        // together in the returned string.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(out, true));
        try {
            // Builds a block hit at pos, using class_243.method_24955(pos) as the point, and a
            // cancellable CallbackInfo named after the handler.
            handler.invoke(mixin, new class_2885(new class_3965(class_243.method_24955(pos), class_2350.field_11036, pos, false)), new CallbackInfo("onPlayerInteractBlock", true));
        } finally {
            // This runs in finally, so the real streams are restored for later tests even if
            // invoke throws.
            System.setOut(stdout);
            System.setErr(stderr);
        }
        return out.toString();
    }

    @Test
    void logsTheDistanceOfDecoBlockInteractionsOnly() throws Exception {
        Game game = new Game().place(Game.deco("oak_planter"), Game.POS);
        String near = interact(game.player, Game.POS);
        // From the starting position the block is 2.5 away, squared, and the line must call that
        // acceptable. After the move to (10, 64, 0) it must read 90.5 and no longer say
        // acceptable.
        assertTrue(near.contains("(squared: 2.5)") && near.contains("acceptable"), near);
        game.player.method_5814(10, 64, 0);
        String far = interact(game.player, Game.POS);
        assertTrue(far.contains("(squared: 90.5)") && !far.contains("acceptable"), far);
        // A position where no deco block was placed must print nothing at all.
        assertEquals("", interact(game.player, new class_2338(5, 64, 0)));
        // A null player makes the handler fail inside. It must print an error that mentions the
        // mixin instead of letting the exception escape invoke, which would fail this test.
        assertTrue(interact(null, Game.POS).contains("Error in mixin"));
    }
}
