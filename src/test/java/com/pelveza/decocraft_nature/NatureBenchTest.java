/*
 * Drives the nature bench through its screen, its server and client screen handlers, and its tile
 * entity, all taken from one Game. The tests check which blocks the grid lists for a tab or a
 * search text, that scrolling moves the grid by whole rows, that a drag splits a stack over slots,
 * and that a chosen block is crafted from bio material only when enough is in the input.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.pelveza.decocraft_nature.client.screens.DecobenchScreen;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.containers.DecobenchScreenHandler;
import com.pelveza.decocraft_nature.common.tileentities.DecobenchTileEntity;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class NatureBenchTest {
    private final Game game = new Game().place(ModuleBlocks.NATURE_BENCH, Game.POS);
    /**
     * Field initialisers run in textual order. The bench is therefore placed before it is used,
     * and its screen is open before serverHandler and the tile entity are read.
     */
    private final DecobenchScreen screen = (DecobenchScreen) game.use(Game.POS);
    private final DecobenchScreenHandler bench = (DecobenchScreenHandler) game.serverHandler();
    private final DecobenchTileEntity entity = (DecobenchTileEntity) game.world.method_8321(Game.POS);

    private List<class_1792> shown() {
        // Maps the handler's items list to bare items, so counts are ignored when comparing with
        // expected block lists.
        return bench.items.stream().map(class_1799::method_7909).toList();
    }

    // The screen is 200 by 170 in the middle of the stand-in's 427 by 240 window
    private void clickCell(int cell) {
        // The screen's corner is at ((427-200)/2, (240-170)/2) = (113, 35), and the grid starts 54
        // and 37 further in, with 7 columns of 18 pixels. The +1 lands inside a cell. For example,
        // cell 8 is column 1, row 1, which gives (186, 91).
        screen.method_25402(113 + 54 + cell % 7 * 18 + 1, 35 + 37 + cell / 7 * 18 + 1, 0);
    }

    @Test
    void tabsAndSearchChooseTheBlocksShown() {
        // Choosing the forest tab must list exactly that group's blocks, in group order.
        Game.press(screen, "forest");
        assertEquals(ModuleBlocks.BLOCKS_PER_GROUP.get("forest").stream().map(class_2248::method_8389).toList(), shown());
        // Typing into the screen's first text field filters the list. "Lantern" must leave only
        // glass_lantern.
        screen.method_25396().stream().filter(class_342.class::isInstance).map(class_342.class::cast).findFirst().orElseThrow().method_1852("Lantern");
        assertEquals(List.of(Game.deco("glass_lantern").method_8389()), shown());
        // An unknown tab name must list every deco block, in the order of ModuleBlocks.DECOBLOCKS.
        bench.selectTab("unknown", 0);
        assertEquals(ModuleBlocks.DECOBLOCKS.values().stream().map(class_2248::method_8389).toList(), shown());
    }

    @Test
    void eachMenuHasItsOwnGridAndDragsSplitStacks() {
        // A second handler is built on the same player inventory, so it can show whether a search
        // on bench leaks into another menu.
        DecobenchScreenHandler other = new DecobenchScreenHandler(2, game.player.method_31548());
        bench.search("Lantern");
        // Slot 11 is the first grid cell. Here it still shows oak_planter, so the search changed
        // only bench's own list.
        assertEquals(Game.deco("oak_planter").method_8389(), other.field_7761.get(11).method_7677().method_7909());
        game.player.method_31548().method_5447(0, new class_1799(ModuleItems.BIO_MATERIAL, 6));
        // This click is expected to put the six bio material on the cursor before the drag.
        game.click(0, class_1713.field_7790);
        // Each pair is a slot and a button sent as a field_7789 click: -999 with 0 starts the
        // drag, slots 1 and 2 with 1 join it, and -999 with 2 ends it. Six items spread over two
        // slots leave 3 in each.
        for (int[] step : new int[][] {{-999, 0}, {1, 1}, {2, 1}, {-999, 2}}) {
            game.client.field_1761.method_2906(bench.field_7763, step[0], step[1], class_1713.field_7789, game.client.field_1724);
        }
        assertEquals(3, game.player.method_31548().method_5438(2).method_7947());
    }

    @Test
    void scrollMovesTheGridByWholeRows() {
        // With the grid's default contents, a scroll is refused and returns false.
        assertFalse(screen.method_25401(0, 0, 0, -1));
        DecobenchScreenHandler local = (DecobenchScreenHandler) game.client.field_1724.field_7512;
        // Both the server handler and the client's open handler get the same list, so the grid
        // holds it whichever side is acted on.
        for (DecobenchScreenHandler handler : List.of(bench, local)) {
            handler.items.clear();
            for (int count = 1; count <= 35; count++) {
                // Each stack's count is its position plus one, so a cell's count shows which list
                // entry it holds.
                handler.items.add(new class_1799(class_1802.field_8317, count));
            }
        }
        // 35 stacks fill five rows of seven. One notch down moves a whole row, so slot 11 then
        // holds entry 1 + 7 = 8.
        assertTrue(screen.method_25401(0, 0, 0, -1));
        assertEquals(8, bench.field_7761.get(11).method_7677().method_7947());
        // scrollTo takes a fraction: 0.4 gives the top row and 0.6 gives the second row. A
        // negative value also ends at the top.
        bench.scrollTo(0.4f);
        assertEquals(1, bench.field_7761.get(11).method_7677().method_7947());
        bench.scrollTo(-1f);
        assertEquals(1, bench.field_7761.get(11).method_7677().method_7947());
        bench.scrollTo(0.6f);
        assertEquals(8, bench.field_7761.get(11).method_7677().method_7947());
    }

    @Test
    void aRequestedBlockIsMadeOnlyFromEnoughBioMaterial() {
        // Nine bio material are put in: click 0 takes them and click 9 drops them into the bench's
        // input slot.
        game.player.method_31548().method_5447(0, new class_1799(ModuleItems.BIO_MATERIAL, 9));
        game.click(0, class_1713.field_7790);
        game.click(9, class_1713.field_7790);
        // Cell 1, the grid's second entry, requests glass_lantern.
        clickCell(1);
        // After CRAFTING_TIME ticks there is one lantern and the input has gone from 9 to 3, so a
        // lantern costs 6.
        game.tick(DecobenchTileEntity.CRAFTING_TIME);
        assertEquals("1 decocraft_nature:glass_lantern", entity.getResult().method_5438(0).toString());
        assertEquals(3, entity.getInput().method_5438(0).method_7947());
        // Cell 0's block needs more than the 3 left. After another CRAFTING_TIME nothing is made,
        // no input is taken, and getCraft reads 0.
        clickCell(0);
        game.tick(DecobenchTileEntity.CRAFTING_TIME);
        assertEquals(1, entity.getResult().method_5438(0).method_7947());
        assertEquals(3, entity.getInput().method_5438(0).method_7947());
        assertEquals(0, entity.getCraft());
    }
}
