/*
 * A 27-slot storage block entity. ImplementedInventory works on the items list, createMenu opens
 * that list as a three-row container menu, and each non-empty slot is saved under its own key,
 * slot_i.
 */
package com.pelveza.decocraft_nature.common.tileentities;

import com.pelveza.decocraft_nature.common.ModuleScreenHandlers;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

public class DecoStorageTileEntity extends class_2586 implements ImplementedInventory, class_3908 {
    /**
     * Fixed at 27 entries, the 3 rows of 9 that the menu expects; empty slots hold the empty stack
     * rather than null.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(27, class_1799.field_8037);

    public DecoStorageTileEntity(class_2338 pos, class_2680 state) {
        super(ModuleTileEntities.DECO_STORAGE, pos, state);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return items;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.decocraft_nature.deco_storage");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return new class_1707(ModuleScreenHandlers.DECO_STORAGE, syncId, inventory, this, 3);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        for (int i = 0; i < items.size(); i++) {
            // Every slot is overwritten, so a key missing from the saved data clears that slot to
            // empty.
            items.set(i, view.method_71426("slot_" + i, class_1799.field_49266).orElse(class_1799.field_8037));
        }
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        for (int i = 0; i < items.size(); i++) {
            // Empty slots are skipped; loading restores them as empty.
            if (!items.get(i).method_7960()) {
                view.method_71468("slot_" + i, class_1799.field_49266, items.get(i));
            }
        }
    }
}
