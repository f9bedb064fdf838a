/*
 * Builds the sprouting table menu, which joins the player's hotbar with the table's input, result
 * and bone meal inventories in one slot list and syncs the table's craft, timer and fuel values to
 * the client. On the server the context finds the DecomposerTileEntity before any slot is made, so
 * that block entity's inventories back slots 9 to 11. accepts filters the input slot, and quick
 * moves go through method_7601. The client's craft choice arrives through craft, which hands it to
 * the block entity.
 */
package com.pelveza.decocraft_nature.common.containers;

import com.pelveza.decocraft_nature.common.ModuleScreenHandlers;
import com.pelveza.decocraft_nature.common.items.DecoBlockItem;
import com.pelveza.decocraft_nature.common.tileentities.DecomposerTileEntity;
import com.pelveza.mods.Mods;

import java.util.Map;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3914;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Sprouting table menu. Slots 0-8 are the hotbar, 9 the input, 10 the result and 11 the bone meal
 * slot; method_7601 depends on these indices.
 */
public class DecomposerScreenHandler extends MachineScreenHandler {

    /**
     * Slot pitch in pixels: hotbar slot i sits at x = -26 + 18 * i, so slot 8 lands at 118.
     */
    private static final int SPACING = 18;
    private static final int INVENTORY_X = -26;
    private static final int INVENTORY_Y = 117;
    /**
     * Client copies of the block entity's craft (index 0) and crafting timer (index 1), written by
     * the properties registered in the constructor.
     */
    public int[] crafting = new int[2];
    /**
     * Client copy of the block entity's current fuel, written the same way.
     */
    public int[] fuel = new int[1];
    private DecomposerTileEntity decomposerTE;

    public DecomposerScreenHandler(int syncId, class_1661 inventory) {
        // Client side: no block entity, each slot gets its own one-slot inventory
        this(syncId, inventory, class_3914.field_17304);
    }

    public DecomposerScreenHandler(int syncId, class_1661 inventory, final class_3914 context) {
        super(ModuleScreenHandlers.SPROUTING_TABLE, syncId, context);
        // This must run before the slots are built, because they take their inventories from
        // decomposerTE; a block entity of another type, or none, leaves it null.
        this.context.method_17393((world, pos) ->
            decomposerTE = world.method_8321(pos) instanceof DecomposerTileEntity te ? te : null);

        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(inventory, i, INVENTORY_X + i * SPACING, INVENTORY_Y));
        }

        // Only stacks that accepts approves can be placed in the input.
        this.method_7621(new class_1735(decomposerTE == null ? new class_1277(1) : decomposerTE.getInput(), 0, 28, 38) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return accepts(stack);
            }
        });

        // Nothing can be placed in the result slot; items can only be taken out.
        this.method_7621(new class_1735(decomposerTE == null ? new class_1277(1) : decomposerTE.getResult(), 0, 63, 38) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        // Only bone meal goes into the fuel slot.
        this.method_7621(new class_1735(decomposerTE == null ? new class_1277(1) : decomposerTE.getFuel(), 0, 10, 84) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7909() == class_1802.field_8324;
            }
        });

        // Each property reads the block entity on the server, or 0 when there is none, and stores
        // the received value in the matching array cell on the client.
        property(() -> decomposerTE != null ? decomposerTE.getCraft() : 0, value -> crafting[0] = value);
        property(() -> decomposerTE != null ? decomposerTE.getCraftingTimer() : 0, value -> crafting[1] = value);
        property(() -> decomposerTE != null ? decomposerTE.getCurrentFuel() : 0, value -> fuel[0] = value);
    }

    /**
     * What DecomposerTileEntity.tick can decompose: deco blocks, the seeds it lists and the keys
     * of Mods.DECOMPOSER_INGREDIENTS.
     */
    private static boolean accepts(class_1799 stack) {
        // An empty stack is never an input.
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        if (item instanceof DecoBlockItem || item == class_1802.field_8317 || item == class_1802.field_8309
            || item == class_1802.field_46250 || item == class_1802.field_46249
            || item == class_1802.field_42711 || item == class_1802.field_43195) return true;
        // Entries are tried in map order. A key that starts with "#" names an item tag, whose name
        // follows the "#"; any other key is a single item id. With the default entries, any member
        // of the leaves tag passes, and so does wheat.
        for (Map.Entry<String, Integer> entry : Mods.DECOMPOSER_INGREDIENTS.entrySet()) {
            if (entry.getKey().startsWith("#")) {
                if (stack.method_31573(class_6862.method_40092(class_7924.field_41197, DecomposerTileEntity.parseIdentifier(entry.getKey().substring(1))))) return true;
            } else if (item == class_7923.field_41178.method_63535(DecomposerTileEntity.parseIdentifier(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Stays the empty stack when the slot is missing or empty, which tells the caller that
        // nothing moved.
        class_1799 itemstack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            // A copy of the stack before the move, compared with it afterwards; method_7616
            // shrinks slotStack itself.
            itemstack = slotStack.method_7972();
            if (index == 10) {
                // Output fills the hotbar from slot 8 down
                if (!this.method_7616(slotStack, 0, 9, true)) {
                    return class_1799.field_8037;
                }
                // Passes the stack as it is after and before the move, so the slot sees how many
                // items were taken.
                slot.method_7670(slotStack, itemstack);
            } else if (index == 9 || index == 11) {
                if (!this.method_7616(slotStack, 0, 9, false)) {
                    return class_1799.field_8037;
                }
            } else if (index < 9) {
                // Input is tried before bone meal; an item neither slot takes stays
                if (this.field_7761.get(9).method_7680(slotStack)) {
                    if (!this.method_7616(slotStack, 9, 10, false)) {
                        return class_1799.field_8037;
                    }
                } else if (this.field_7761.get(11).method_7680(slotStack)) {
                    if (!this.method_7616(slotStack, 11, 12, false)) {
                        return class_1799.field_8037;
                    }
                } else return class_1799.field_8037;
            }

            // A slot that the move emptied gets the empty stack; otherwise it is marked changed so
            // the smaller count is kept.
            if (slotStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means no items went anywhere, and this is reported as empty.
            if (slotStack.method_7947() == itemstack.method_7947()) {
                return class_1799.field_8037;
            }

            // Tells the slot that the player took items from it.
            slot.method_7667(player, slotStack);
        }
        return itemstack;
    }

    /**
     * Receives the chosen craft from a client menu action; with no block entity, as on the client,
     * it does nothing.
     */
    public void craft(int craft) {
        if (this.decomposerTE != null) this.decomposerTE.setCraft(craft);
    }
}
