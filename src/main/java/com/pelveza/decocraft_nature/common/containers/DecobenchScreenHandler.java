/*
 * Menu for the nature bench: it builds a filtered list of catalogue blocks, copies a 28-item
 * window of it into the display grid, and forwards a chosen block's raw item id to the bench
 * entity for crafting. Tab, search and scroll calls each rebuild or move that window; the screen
 * calls them locally and sends the same action to the server.
 */
package com.pelveza.decocraft_nature.common.containers;

import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.ModuleScreenHandlers;
import com.pelveza.decocraft_nature.common.tileentities.DecobenchTileEntity;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_3914;

/**
 * Bench menu. Slots 0-8 are the hotbar, 9 is the input, 10 is the result and 11-38 form a 7x4
 * display grid of catalogue blocks. Both sides must add slots in this order, because clicks are
 * sent by slot index.
 */
public class DecobenchScreenHandler extends MachineScreenHandler {

    /**
     * Grid of 4 rows by 7 columns, 28 slots.
     */
    public static final int ROWS = 4;
    public static final int COLUMNS = 7;
    /**
     * First grid slot index: 9 hotbar slots plus input and result.
     */
    public static final int CONTAINER_SLOT_ID = 11;

    // Per menu, so players' menus do not overwrite each other's grid
    private final class_1277 container = new class_1277(ROWS * COLUMNS);
    /**
     * Grid slot at row i, column j sits at x = 54 + 18j, y = 37 + 18i; e.g. row 1, column 2 is at
     * (90, 55).
     */
    private static final int FIRST_ROW = 37;
    private static final int FIRST_COLUMN = 54;
    private static final int SPACING = 18;
    /**
     * Hotbar slot i sits at x = 22 + 18i, y = 147.
     */
    private static final int INVENTORY_X = 22;
    private static final int INVENTORY_Y = 147;

    /**
     * The current filtered catalogue. The grid shows a 28-item window of it, chosen by scrollTo.
     */
    public final class_2371<class_1799> items = class_2371.method_10211();
    /**
     * crafting[0] holds the chosen craft id and crafting[1] the crafting timer, both filled
     * through the synced properties below.
     */
    public int[] crafting = new int[2];
    private DecobenchTileEntity decobenchTE;

    /**
     * Client-side constructor; with the empty context no block entity is found, so the input and
     * result slots get one-slot placeholder inventories.
     */
    public DecobenchScreenHandler(int syncId, class_1661 inventory) {
        this(syncId, inventory, class_3914.field_17304);
    }

    public DecobenchScreenHandler(int syncId, class_1661 inventory, final class_3914 context) {
        super(ModuleScreenHandlers.NATURE_BENCH, syncId, context);
        // Runs with the menu's world and position; if no bench entity is there, decobenchTE stays
        // null.
        this.context.method_17393((world, pos) ->
            decobenchTE = world.method_8321(pos) instanceof DecobenchTileEntity te ? te : null);

        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(inventory, i, INVENTORY_X + i * SPACING, INVENTORY_Y));
        }

        class_1263 inputInventory = this.decobenchTE != null ? this.decobenchTE.getInput() : new class_1277(1);
        this.method_7621(new class_1735(inputInventory, 0, 14, 16) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Only bio material can be inserted as input.
                return stack.method_31574(ModuleItems.BIO_MATERIAL);
            }
        });

        class_1263 resultInventory = this.decobenchTE != null ? this.decobenchTE.getResult() : new class_1277(1);
        this.method_7621(new class_1735(resultInventory, 0, 175, 116) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Results can be taken out but never put in.
                return false;
            }
        });

        for (int i = 0; i < ROWS; ++i) {
            for (int j = 0; j < COLUMNS; ++j) {
                this.method_7621(new class_1735(container, j + i * COLUMNS, FIRST_COLUMN + j * SPACING, FIRST_ROW + i * SPACING) {
                    @Override
                    public boolean method_7674(class_1657 player) {
                        // Grid slots only display; their items cannot be picked up, so the screen
                        // turns clicks on them into craft requests.
                        return false;
                    }
                });
            }
        }

        // Starts on the "all" tab at the top row.
        getTabItems("all");

        // Without a bench entity both values read as 0.
        property(() -> decobenchTE != null ? decobenchTE.getCraft() : 0, value -> crafting[0] = value);
        property(() -> decobenchTE != null ? decobenchTE.getCraftingTimer() : 0, value -> crafting[1] = value);
    }

    public void scrollTo(float pos) {
        // Scrollable rows are the total rows rounded up, minus the 4 visible.
        int rowMax = (this.items.size() + COLUMNS - 1) / COLUMNS - ROWS;
        // Rounds to the nearest row; with 28 or fewer items the clamp pins it to 0.
        int posScrolled = (int) (pos * rowMax + 0.5D);
        if (posScrolled < 0) {
            posScrolled = 0;
        }

        // With 50 items and pos 0.6, rowMax is 4 and posScrolled is (int) 2.9 = 2, so the grid
        // shows items 14 to 41.
        for (int row = 0; row < ROWS; ++row) {
            for (int column = 0; column < COLUMNS; ++column) {
                int item = column + (row + posScrolled) * COLUMNS;
                // Indices past the end clear the slot, so a partial last row shows blanks.
                if (item >= 0 && item < this.items.size()) {
                    container.method_5447(column + row * COLUMNS, this.items.get(item));
                } else {
                    container.method_5447(column + row * COLUMNS, class_1799.field_8037);
                }
            }
        }

        // Sends the changed grid to the player viewing this menu.
        this.method_7623();
    }

    public void getTabItems(String tabText) {
        this.items.clear();

        // Unknown tab names fall back to "all", which lists every group in catalogue order.
        if (!ModuleBlocks.BLOCKS_PER_GROUP.containsKey(tabText)) {tabText = "all";}

        if ("all".equals(tabText)) {
            for (List<class_2248> tab : ModuleBlocks.BLOCKS_PER_GROUP.values()) {
                fillItemList(tab, this.items);
            }
        } else {
            fillItemList(ModuleBlocks.BLOCKS_PER_GROUP.get(tabText), this.items);
        }

        // Each tab change resets to the top row.
        this.scrollTo(0.0F);
    }

    private void fillItemList(List<class_2248> tab, class_2371<class_1799> itemList) {
        if (tab != null) {
            tab.forEach(block -> itemList.add(new class_1799(block)));
        }
    }

    public void search(String searchText) {
        this.items.clear();
        // Matches against the lowercased translation key, not the displayed name. An empty search
        // keeps every item.
        String search = searchText.toLowerCase();

        for (List<class_2248> tab : ModuleBlocks.BLOCKS_PER_GROUP.values()) {
            fillItemList(tab, this.items);
        }
        // Keeps stacks whose item's translation key contains the text, e.g. "oak" keeps any key
        // containing "oak".
        this.items.removeIf(stack -> !stack.method_7909().method_7876().toLowerCase().contains(search));

        this.scrollTo(0.0F);
    }

    /**
     * Stores the raw item id on the bench entity and marks it changed; if the entity was not found
     * when the menu opened, it is looked up again through the context and kept for later calls.
     */
    public void craft(int craft) {
        if (this.decobenchTE != null) {
            this.decobenchTE.setCraft(craft);
            this.decobenchTE.method_5431();
        } else {
            this.context.method_17393((world, pos) -> {
                if (world.method_8321(pos) instanceof DecobenchTileEntity te) {
                    decobenchTE = te;
                    decobenchTE.setCraft(craft);
                    decobenchTE.method_5431();
                }
            });
        }
    }

    public void scroll(float scrollOffset) {
        this.scrollTo(scrollOffset);
    }

    public void selectTab(String tabName, float scrollOffset) {
        // getTabItems already scrolls to 0; the requested offset is then applied.
        this.getTabItems(tabName);
        this.scrollTo(scrollOffset);
    }

    public boolean canScroll() {
        // Scrolling needs more than the 28 visible items.
        return this.items.size() > ROWS * COLUMNS;
    }

    public int getItemsSize() {
        return this.items.size();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }
}
