/*
 * Holds the nature bench's crafting state: a bio material input slot, a result slot, the requested
 * deco block and a timer. tick only works while a craft is requested, and it rechecks the material
 * and the free room on every tick. After 40 ticks it uses up the item's material count and adds
 * one block to the result. Both inventories forward their change notices to the block entity, so
 * edits made through a menu get saved.
 */
package com.pelveza.decocraft_nature.common.tileentities;

import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;
import com.pelveza.decocraft_nature.common.items.DecoBlockItem;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class DecobenchTileEntity extends class_2586 {
    /**
     * The number of ticks one craft takes while its conditions keep holding.
     */
    public static final int CRAFTING_TIME = 40;

    /**
     * Forwarding method_5431 marks the block entity changed whenever a slot edit marks this
     * inventory changed.
     */
    private final class_1277 input = new class_1277(1){
        @Override
        public void method_5431() {
            super.method_5431();
            DecobenchTileEntity.this.method_5431();
        }
    };
    private final class_1277 result = new class_1277(1){
        @Override
        public void method_5431() {
            super.method_5431();
            DecobenchTileEntity.this.method_5431();
        }
    };

    // Raw item id of the requested deco block, 0 when idle
    private int craft = 0;
    /**
     * Counts the ticks of the current craft; it goes back to 0 when the craft finishes or stops.
     */
    private int craftingTimer = 0;

    public DecobenchTileEntity(class_2338 pos, class_2680 state) {
        super(ModuleTileEntities.DECOBENCH, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, DecobenchTileEntity be) {
        // An idle bench does nothing on a tick.
        if (be.craft == 0) return;
        class_1799 material = be.input.method_5438(0);
        class_1799 output = be.result.method_5438(0);
        // Stops when the request is no deco block, the bio material runs short or the result is full
        if (!(class_1792.method_7875(be.craft) instanceof DecoBlockItem item)
            || !material.method_31574(ModuleItems.BIO_MATERIAL) || material.method_7947() < item.getMaterial()
            || !(output.method_7960() || output.method_31574(item) && output.method_7947() < output.method_7914())) {
            be.craft = 0;
            be.craftingTimer = 0;
            be.method_5431();
            return;
        }
        if (++be.craftingTimer >= CRAFTING_TIME) {
            // Removes exactly the item's material count from the single input slot.
            be.input.method_5434(0, item.getMaterial());
            if (output.method_7960()) {
                be.result.method_5447(0, new class_1799(item));
            } else {
                output.method_7933(1);
            }
            // Each request makes one block; the bench then stays idle until a new craft is set.
            be.craft = 0;
            be.craftingTimer = 0;
        }
        be.method_5431();
    }

    @Override
    protected void method_11014(class_11368 nbt) {
        super.method_11014(nbt);
        // Missing keys read as 0 or empty, so data without them loads as an idle, empty bench.
        this.craft = nbt.method_71424("craft", 0);
        this.craftingTimer = nbt.method_71424("crafting_timer", 0);
        this.input.method_5447(0, nbt.method_71426("input", class_1799.field_49266).orElse(class_1799.field_8037));
        this.result.method_5447(0, nbt.method_71426("result", class_1799.field_49266).orElse(class_1799.field_8037));
    }

    @Override
    protected void method_11007(class_11372 nbt) {
        super.method_11007(nbt);
        nbt.method_71465("craft", this.craft);
        nbt.method_71465("crafting_timer", this.craftingTimer);
        if (!this.input.method_5438(0).method_7960()) {
            nbt.method_71468("input", class_1799.field_49266, this.input.method_5438(0));
        }
        if (!this.result.method_5438(0).method_7960()) {
            nbt.method_71468("result", class_1799.field_49266, this.result.method_5438(0));
        }
    }

    public class_1277 getInput() {
        return this.input;
    }

    public class_1277 getResult() {
        return this.result;
    }

    public int getCraft() {
        return this.craft;
    }

    public void setCraft(int craft) {
        this.craft = craft;
    }

    public int getCraftingTimer() {
        return this.craftingTimer;
    }
}
