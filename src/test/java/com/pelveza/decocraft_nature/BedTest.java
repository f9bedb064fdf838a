/*
 * Checks respawning at a moss bed. Using the bed sets the spawn, and the player comes back beside
 * it on the north side, or on the south side when north is blocked. Breaking the bed clears that
 * spawn for good, and the spawn keeps the bed's dimension.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class BedTest {
    private final Game game = new Game().place(Game.deco("moss_bed"), Game.POS);

    private String respawn() {
        // Asks a new player manager where this player would respawn and formats the position as x
        // y z.
        class_243 pos = new class_3324().method_14556(game.player, false).method_19538();
        return pos.field_1352 + " " + pos.field_1351 + " " + pos.field_1350;
    }

    @Test
    void aSleeperRespawnsBesideTheBedNorthFirst() {
        game.use(Game.POS);
        assertEquals("0.5 64.0 -0.5", respawn());
        game.place(class_2246.field_10340, Game.POS.method_10095());
        assertEquals("0.5 64.0 1.5", respawn());
    }

    @Test
    void aBrokenBedLeavesTheSpawnAndIsForgotten() {
        game.use(Game.POS);
        game.place(class_2246.field_10124, Game.POS);
        assertEquals("0.0 0.0 0.0", respawn());
        game.place(Game.deco("moss_bed"), Game.POS);
        // Placing a new bed does not bring the spawn back; the new bed has to be used again.
        assertEquals("0.0 0.0 0.0", respawn());
    }

    @Test
    void aSleeperRespawnsInTheBedsWorld() {
        class_3218 nether = game.world.method_8503().method_3847(class_1937.field_25180);
        nether.method_8501(Game.POS, Game.deco("moss_bed").method_9564());
        game.player.method_48105(nether, 2, 64, 0, Set.of(), 0, 0, false);
        game.use(Game.POS);
        game.player.method_48105(game.world, 2, 64, 0, Set.of(), 0, 0, false);
        assertSame(nether, new class_3324().method_14556(game.player, false).method_51469());
    }
}
