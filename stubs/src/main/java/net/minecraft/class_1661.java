// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_2371<class_1799> field_7547 = field_5828;
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        // Holds only the 36 main slots; Minecraft's player inventory also has armor and offhand
        // slots.
        super(36);
        this.field_7546 = player;
    }

    public class_1799 method_7391() { return field_7547.get(field_7545); }

    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (class_1799 held : field_7547) {
            if (!held.method_7960() && class_1799.method_31577(held, stack)) {
                int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                held.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7971(stack.method_7947()));
            }
        }
        return stack.method_7947() < before;
    }
}
