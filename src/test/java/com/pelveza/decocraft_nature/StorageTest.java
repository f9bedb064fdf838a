/*
 * Tests a log chest's DecoStorageTileEntity. Items put in through its screen must come back from
 * saved data, and its inventory methods must split stacks on removal and limit a stored stack to
 * 99.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.pelveza.decocraft_nature.client.screens.DecoStorageScreen;
import com.pelveza.decocraft_nature.common.tileentities.DecoStorageTileEntity;
import com.pelveza.decocraft_nature.common.tileentities.ImplementedInventory;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class StorageTest {
    private final Game game = new Game().place(Game.deco("log_chest"), Game.POS);
    private final DecoStorageTileEntity chest = (DecoStorageTileEntity) game.world.method_8321(Game.POS);

    @Test
    void itemsKeptInStorageStayAfterSaveAndLoad() {
        assertInstanceOf(DecoStorageScreen.class, game.use(Game.POS));
        game.player.method_31548().method_5447(0, new class_1799(class_1802.field_8861, 5));
        // Clicking slot 54, which holds the player's wheat, and then slot 4 moves all five into
        // chest slot 4 and empties player slot 0.
        game.click(54, class_1713.field_7790);
        game.click(4, class_1713.field_7790);
        DecoStorageTileEntity loaded = new DecoStorageTileEntity(Game.POS, chest.method_11010());
        // A new entity reads the chest's saved compound, so slot 4 must survive the round trip.
        loaded.method_58690(new class_11368(chest.method_38244(null)));
        assertEquals("5 minecraft:wheat", loaded.method_5438(4).toString());
        assertTrue(game.player.method_31548().method_5438(0).method_7960());
    }

    @Test
    void slotsSplitAndCapStacks() {
        ImplementedInventory inventory = chest;
        inventory.method_5447(0, new class_1799(class_1802.field_8861, 10));
        // Taking 3 of 10 returns 3 and leaves 7. Asking for 20 then returns only the 7 there and
        // empties the slot.
        assertEquals(3, inventory.method_5434(0, 3).method_7947());
        assertEquals(7, inventory.method_5438(0).method_7947());
        assertEquals(7, inventory.method_5434(0, 20).method_7947());
        assertTrue(inventory.method_5438(0).method_7960());
        class_1799 tooMany = new class_1799(class_1802.field_8861, 100);
        // Setting a stack of 100 trims that same stack object to 99, the limit from method_5444.
        inventory.method_5447(1, tooMany);
        assertEquals(99, tooMany.method_7947());
    }
}
