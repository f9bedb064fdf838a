// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<class_3915> properties = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;
    private final List<class_1735> dragged = new ArrayList<>();
    // The client's handler of the same screen, which method_7623 brings up to date
    class_1703 mirror;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        if (type == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected class_3915 method_17362(class_3915 property) {
        properties.add(property);
        return property;
    }

    public class_1799 method_34255() { return cursorStack; }
    public void method_34254(class_1799 stack) { cursorStack = stack; }
    public abstract boolean method_7597(class_1657 player);
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * Copies straight into the mirror handler, whereas Minecraft's sends changed slots and
     * properties through its sync handler.
     */
    public void method_7623() {
        if (mirror == null) {
            return;
        }
        for (int i = 0; i < field_7761.size(); i++) {
            mirror.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
        }
        for (int i = 0; i < properties.size(); i++) {
            mirror.properties.get(i).method_17404(properties.get(i).method_17407());
        }
        mirror.cursorStack = cursorStack.method_7972();
    }

    /**
     * A leftover that doesn't fit is lost here; Minecraft's drops it into the world.
     */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7394(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /**
     * Handles only whole-stack pick-up, put-down into empty slots, even drags and shift-click
     * moves; Minecraft's also handles right-click, swaps, throws, cloning and merging onto filled
     * slots.
     */
    public void method_7593(int slotId, int button, class_1713 actionType, class_1657 player) {
        // A drag starts and ends outside any slot; its end (stage 2) splits the cursor's stack over the empty slots passed
        if (actionType == class_1713.field_7789) {
            if (slotId >= 0 && field_7761.get(slotId).method_7677().method_7960()) {
                dragged.add(field_7761.get(slotId));
            } else if ((button & 3) == 2) {
                int each = cursorStack.method_7947() / Math.max(1, dragged.size());
                dragged.forEach(slot -> slot.method_53512(cursorStack.method_7971(each)));
                dragged.clear();
            }
            return;
        }
        class_1735 slot = field_7761.get(slotId);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotId);
            while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved)) {
                moved = method_7601(player, slotId);
            }
            return;
        }
        class_1799 stack = slot.method_7677();
        if (cursorStack.method_7960()) {
            if (!stack.method_7960() && slot.method_7674(player)) {
                cursorStack = slot.method_7671(stack.method_7947());
                slot.method_7667(player, cursorStack);
            }
        } else if (stack.method_7960() && slot.method_7680(cursorStack)) {
            slot.method_53512(cursorStack.method_7971(slot.method_7676(cursorStack)));
        }
    }

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
                class_1799 target = slot.method_7677();
                if (pass == 0 && !target.method_7960() && class_1799.method_31577(stack, target)) {
                    int count = Math.min(stack.method_7947(), slot.method_7676(target) - target.method_7947());
                    if (count > 0) {
                        target.method_7933(count);
                        stack.method_7934(count);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && target.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(slot.method_7676(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
