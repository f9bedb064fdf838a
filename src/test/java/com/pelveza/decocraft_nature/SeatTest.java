/*
 * Checks that using a stump seat mounts the player on a SeatEntity at y 64, that the seat survives
 * a tick with its rider but is removed the tick after the player gets off, and that using an oak
 * planter mounts no one.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.pelveza.decocraft_nature.common.entities.SeatEntity;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SeatTest {
    @Test
    void aPlayerSitsOnASeatUntilGettingUp() {
        Game game = new Game().place(Game.deco("stump_seat"), Game.POS);
        game.use(Game.POS);
        SeatEntity seat = (SeatEntity) game.player.method_5854();
        assertEquals(64.0, seat.method_19538().field_1351);
        game.tick(1);
        assertFalse(seat.method_31481());
        game.player.method_5848();
        game.tick(1);
        assertTrue(seat.method_31481());

        class_2338 planter = new class_2338(1, 64, 0);
        game.place(Game.deco("oak_planter"), planter).use(planter);
        assertNull(game.player.method_5854());
    }
}
