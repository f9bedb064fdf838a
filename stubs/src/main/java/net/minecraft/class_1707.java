// Stand-in for Minecraft's GenericContainerScreenHandler.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    /**
     * Skips the game's inventory size check and open call.
     */
    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.inventory = inventory;
        for (int i = 0; i < rows * 9; i++) {
            method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        for (int i = 0; i < 36; i++) {
            method_7621(new class_1735(playerInventory, (i + 9) % 36, 8 + i % 9 * 18, 31 + (rows + i / 9) * 18 + i / 27 * 4));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

    // Shift-click is left out of the stand-in
    @Override
    public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }
}
