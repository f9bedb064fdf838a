/*
 * Runs the sprouting table, whose tile entity is a DecomposerTileEntity, from its screen. open
 * puts an input and a fuel stack in by clicking them over from player slots 0 and 1.
 * bioMaterialAfter then presses the craft button, waits a number of ticks and counts the bio
 * material in the result. The tests check which inputs give bio material and how much, that the
 * full state reads back unchanged both from saved data and from the sync packet, and where
 * shift-clicks may move stacks.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.pelveza.decocraft_nature.client.screens.DecomposerScreen;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.containers.DecomposerScreenHandler;
import com.pelveza.decocraft_nature.common.tileentities.DecomposerTileEntity;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SproutingTableTest {
    private final Game game = new Game().place(ModuleBlocks.SPROUTING_TABLE, Game.POS);
    private final DecomposerTileEntity table = (DecomposerTileEntity) game.world.method_8321(Game.POS);
    private final class_1661 inventory = game.player.method_31548();

    private class_437 open(class_1799 input, class_1799 fuel) {
        // The screen is opened before the player slots are filled, so the clicks act on the
        // table's open handler.
        class_437 screen = game.use(Game.POS);
        inventory.method_5447(0, input);
        inventory.method_5447(1, fuel);
        game.click(0, class_1713.field_7794);
        game.click(1, class_1713.field_7794);
        return screen;
    }

    private int bioMaterialAfter(class_1799 input, int ticks) {
        // Four bone meal (field_8324) are always the fuel, whatever the input.
        Game.press(open(input, new class_1799(class_1802.field_8324, 4)), "gui.decocraft_nature.craft");
        game.tick(ticks);
        class_1799 result = table.getResult().method_5438(0);
        // An empty result, or a result that is not bio material, counts as 0.
        return result.method_31574(ModuleItems.BIO_MATERIAL) ? result.method_7947() : 0;
    }

    @Test
    void craftTurnsSeedsIntoBioMaterialWithBoneMeal() {
        // Three wheat seeds (field_8317) are the input and two bone meal the fuel.
        class_437 screen = open(new class_1799(class_1802.field_8317, 3), new class_1799(class_1802.field_8324, 2));
        assertInstanceOf(DecomposerScreen.class, screen);
        Game.press(screen, "gui.decocraft_nature.craft");
        // After 52 ticks one seed has become one bio material, and both bone meal are used up.
        game.tick(52);
        assertEquals(1, table.getResult().method_5438(0).method_7947());
        assertEquals(2, table.getInput().method_5438(0).method_7947());
        assertEquals(0, table.getFuel().method_5438(0).method_7947());
        // The client's open handler must mirror the table: its fuel array matches getCurrentFuel,
        // and its slot 10 shows the one bio material in the result.
        DecomposerScreenHandler shown = (DecomposerScreenHandler) game.client.field_1724.field_7512;
        assertEquals(table.getCurrentFuel(), shown.fuel[0]);
        assertEquals(1, shown.field_7761.get(10).method_7677().method_7947());
    }

    @Test
    void decoBlocksGiveTheirMaterialAndIngredientsTakeTheirCount() {
        // One oak planter yields 4 bio material in 52 ticks, and the craft request then reads 0.
        assertEquals(4, bioMaterialAfter(new class_1799(Game.deco("oak_planter")), 52));
        assertEquals(0, table.getCraft());
        // Each fresh instance gives its case its own game. Three wheat give 1. Three of
        // field_17503 give 0 but four give 1, so that ingredient needs four per unit.
        assertEquals(1, new SproutingTableTest().bioMaterialAfter(new class_1799(class_1802.field_8861, 3), 52));
        assertEquals(0, new SproutingTableTest().bioMaterialAfter(new class_1799(class_1802.field_17503, 3), 52));
        assertEquals(1, new SproutingTableTest().bioMaterialAfter(new class_1799(class_1802.field_17503, 4), 52));
    }

    private static String state(DecomposerTileEntity entity) {
        // Joins the three stacks with craft, crafting timer and current fuel into one
        // comma-separated line, so whole states can be compared in a single assert.
        return entity.getInput().method_5438(0) + "," + entity.getResult().method_5438(0) + "," + entity.getFuel().method_5438(0)
            + "," + entity.getCraft() + "," + entity.getCraftingTimer() + "," + entity.getCurrentFuel();
    }

    @Test
    void stateSurvivesSaveLoadAndSync() {
        // Five seeds over 60 ticks must leave 4 seeds, 1 bio material, no fuel stack, craft 1,
        // timer 10 and current fuel 300, as asserted below.
        bioMaterialAfter(new class_1799(class_1802.field_8317, 5), 60);
        DecomposerTileEntity saved = new DecomposerTileEntity(Game.POS, table.method_11010());
        // saved is rebuilt from the table's saved compound, read through class_11368.
        saved.method_58690(new class_11368(table.method_38244(null)));
        DecomposerTileEntity synced = new DecomposerTileEntity(Game.POS, table.method_11010());
        // synced is rebuilt from the compound carried by the table's update packet.
        synced.method_58690(new class_11368(((class_2622) table.method_38235()).method_11290()));
        assertEquals("4 minecraft:wheat_seeds,1 decocraft_nature:bio_material,0 minecraft:air,1,10,300", state(table));
        assertEquals(state(table), state(saved));
        assertEquals(state(table), state(synced));
    }

    @Test
    void shiftClickFollowsTheSlotRules() {
        open(new class_1799(class_1802.field_8861, 2), new class_1799(class_1802.field_8324, 2));
        // The clicks put wheat in the input and bone meal in the fuel slot, and the result stays
        // empty.
        assertEquals("2 minecraft:wheat,0 minecraft:air,2 minecraft:bone_meal,0,0,0", state(table));
        inventory.method_5447(0, new class_1799(ModuleItems.BIO_MATERIAL, 5));
        // This shift-click must leave the bio material in player slot 0. It holds 5 there, which
        // the final assert counts.
        game.click(0, class_1713.field_7794);
        table.getResult().method_5447(0, new class_1799(ModuleItems.BIO_MATERIAL, 3));
        game.tick(1);
        // Shift-clicking slots 10 and 11 returns the 3 bio material from the result and the 2 bone
        // meal to the player, giving 5 + 3 = 8 in slot 0 and 2 in slot 1.
        game.click(10, class_1713.field_7794);
        game.click(11, class_1713.field_7794);
        assertEquals("8 decocraft_nature:bio_material,2 minecraft:bone_meal", inventory.method_5438(0) + "," + inventory.method_5438(1));
    }

}
