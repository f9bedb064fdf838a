/*
 * Gives default inventory behaviour backed by the list from getItems(), so an implementer supplies
 * only that list and, if needed, a change hook. Removals and slot writes call method_5431.
 */
package com.pelveza.decocraft_nature.common.tileentities;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public interface ImplementedInventory extends class_1263
{
    class_2371<class_1799> getItems();
    
    @Override
    default int method_5439()
    {
        return getItems().size();
    }
    
    /**
     * True when every slot is empty, including when there are zero slots.
     */
    @Override
    default boolean method_5442()
    {
        for (int i = 0; i < method_5439(); ++i)
        {
            class_1799 stack = method_5438(i);
            if (!stack.method_7960())
            {
                return false;
            }
        }
        return true;
    }
    
    @Override
    default class_1799 method_5438(int slot)
    {
        return getItems().get(slot);
    }
    /**
     * If the stack holds no more than amount, the whole stack is returned and the slot cleared.
     * Otherwise it is split, e.g. taking 3 from 5 returns 3 and leaves 2. An empty slot returns
     * empty with no notification.
     */
    @Override
    default class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }

        class_1799 result;
        if (stack.method_7947() <= amount) {
            result = stack;
            method_5447(slot, class_1799.field_8037);
        } else {
            result = stack.method_7971(amount);
            if (stack.method_7960()) {
                method_5447(slot, class_1799.field_8037);
            }
        }
        
        method_5431();
        return result; 
    }
    /**
     * Clears the slot through method_5447, so a notification still fires.
     */
    default class_1799 method_5441(int slot){
        class_1799 result = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return result;
    }
    /**
     * The stack is stored first and then its own count is capped at method_5444.
     */
    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }
    
    @Override
    default void method_5448()
    {
        getItems().clear();
        method_5431();
    }
    
    /**
     * Does nothing by default, so implementers override it to react to changes.
     */
    @Override
    default void method_5431()
    {
    }
    
    /**
     * Any player may use this inventory.
     */
    @Override
    default boolean method_5443(class_1657 player)
    {
        return true;
    }
}
