/*
 * Client screen for the nature bench: a row of tab buttons, a search box, a scrollable grid and a
 * crafting progress bar. Each tab click, search edit, scroll and grid click is applied to the
 * local handler first and then sent to the server as a menu action with the same arguments.
 */
package com.pelveza.decocraft_nature.client.screens;

import com.pelveza.decocraft_nature.client.network.ClientNetworkHandler;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.containers.DecobenchScreenHandler;
import com.pelveza.decocraft_nature.common.tileentities.DecobenchTileEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class DecobenchScreen extends class_465<DecobenchScreenHandler> {
    /**
     * Scroll position from 0 (top) to 1 (last row); reset to 0 whenever the tab or search text
     * changes.
     */
    private float scrollOffset;

    public DecobenchScreen(DecobenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Background size of 200 by 170 pixels, set in the constructor so the screen's left and
        // top are computed from it during init.
        this.field_2792 = 200;
        this.field_2779 = 170;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // "all" comes first, then the groups in catalogue order; tab i starts 40 pixels right of
        // the panel's left edge per index, e.g. the third tab starts at left + 80, in a row above
        // the panel.
        List<String> tabs = new ArrayList<>(List.of("all"));
        tabs.addAll(ModuleBlocks.BLOCKS_PER_GROUP.keySet());
        for (int i = 0; i < tabs.size(); i++) {
            String tab = tabs.get(i);
            method_37063(class_4185.method_46430(class_2561.method_43470(tab), button -> {
                scrollOffset = 0;
                field_2797.selectTab(tab, 0);
                ClientNetworkHandler.sendMenuAction("tab", tab, 0);
            }).method_46434(field_2776 + i * 40, field_2800 - 20, 40, 20).method_46431());
        }
        class_342 search = new class_342(field_22793, field_2776 + 54, field_2800 + 22, 126, 12, class_2561.method_43471("gui.decocraft_nature.search"));
        search.method_1863(text -> {
            scrollOffset = 0;
            field_2797.search(text);
            ClientNetworkHandler.sendMenuAction("search", text, 0);
        });
        method_37063(search);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (!field_2797.canScroll()) {
            return false;
        }
        // Number of scrollable rows; canScroll guarantees more than 28 items, so this is at least
        // 1. With 50 items it is 8 - 4 = 4, so one wheel notch moves the offset by 0.25.
        int rows = (field_2797.getItemsSize() + DecobenchScreenHandler.COLUMNS - 1) / DecobenchScreenHandler.COLUMNS - DecobenchScreenHandler.ROWS;
        scrollOffset = class_3532.method_15363(scrollOffset - (float) verticalAmount / rows, 0, 1);
        field_2797.scroll(scrollOffset);
        ClientNetworkHandler.sendMenuAction("scroll", "", scrollOffset);
        return true;
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        // Slots below 11 (hotbar, input, result) keep the normal click handling; grid slots
        // instead request crafting of the clicked item by its raw item id, and empty grid slots do
        // nothing.
        if (slotId < DecobenchScreenHandler.CONTAINER_SLOT_ID) {
            super.method_2383(slot, slotId, button, actionType);
        } else if (slot != null && slot.method_7681()) {
            int craft = class_1792.method_7880(slot.method_7677().method_7909());
            field_2797.craft(craft);
            ClientNetworkHandler.sendMenuAction("craft", "", craft);
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Bar width is 24 pixels times the timer over CRAFTING_TIME, e.g. half the crafting time
        // draws 12 pixels.
        int progress = field_2797.crafting[1] * 24 / DecobenchTileEntity.CRAFTING_TIME;
        context.method_25294(field_2776 + 150, field_2800 + 118, field_2776 + 150 + progress, field_2800 + 122, 0xFFFFFFFF);
    }
}
