/*
 * A block entity with three one-slot inventories (input, fuel and result) that turns accepted
 * input items into bio material while it holds stored fuel. The static tick first converts at most
 * one fuel item into stored fuel per interval. Then, while craft is 1, it checks the input against
 * DecoBlockItem, a fixed item list and the configured ingredient map, and advances a timer that
 * yields output every 40 fueled ticks. Every slot change is forwarded to the entity's method_5431,
 * which on the server notifies the world so clients resync through the update packet. The counters
 * and the three stacks are saved and loaded, with isLoading suppressing notifications during
 * loading.
 */
package com.pelveza.decocraft_nature.common.tileentities;

import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.ModuleTileEntities;
import com.pelveza.decocraft_nature.common.items.DecoBlockItem;
import com.pelveza.mods.Mods;

import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class DecomposerTileEntity extends class_2586
{
    /**
     * craftingTimer is an int compared against this float, so output appears on every 40th fueled
     * tick.
     */
    public static final float CRAFTING_TIME = 40f;
    /**
     * Caps currentFuel when fuel is added, but an empty store accepts fuel regardless. At 200 per
     * item, this is 80 items' worth.
     */
    public static final float FUEL_MAX = 16000.0f;
    
    /**
     * Each inventory forwards its change notification to the block entity, so any slot change is
     * saved and synced.
     */
    private final class_1277 input = new class_1277(1){
        @Override
        public void method_5431()
        {
            super.method_5431();
            DecomposerTileEntity.this.method_5431();
        }
    };
    private final class_1277 result = new class_1277(1){
        @Override
        public void method_5431()
        {
            super.method_5431();
            DecomposerTileEntity.this.method_5431();
        }
    };
    private final class_1277 fuel = new class_1277(1){
        @Override
        public void method_5431()
        {
            super.method_5431();
            DecomposerTileEntity.this.method_5431();
        }
    };
    /**
     * Stored fuel units, burned at 10 per fueled crafting tick, so one 200-unit item lasts 20
     * ticks. fuelTimer counts ticks since the last fuel intake.
     */
    private int currentFuel = 0;
    private long fuelTimer = 0;

    /**
     * Only the value 1 runs crafting. It is set from outside through setCraft and reset to 0 by
     * tick whenever crafting conditions fail.
     */
    private int craft = 0;
    private int craftingTimer = 0;

    /**
     * True only inside method_11014, so the slot writes made while loading do not trigger world
     * updates.
     */
    private boolean isLoading = false;

    /**
     * Splits on the first colon only, so "a:b:c" gives namespace "a" and path "b:c". A value
     * without a colon, such as "x", becomes "minecraft:x".
     */
    public static class_2960 parseIdentifier(String location){
        if(location.contains(":")){
            String[] parts = location.split(":", 2);
            return class_2960.method_60655(parts[0], parts[1]);
        }else{
            return class_2960.method_60655("minecraft", location);
        }
    }

	public DecomposerTileEntity(class_2591<?> type, class_2338 pos, class_2680 state)
	{
		super(type, pos, state);
        
	}
    /**
     * Uses the module's registered type for this entity.
     */
    public DecomposerTileEntity(class_2338 pos, class_2680 state)
	{
		this(ModuleTileEntities.DECOMPOSER,pos,state);
	}
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, DecomposerTileEntity be)
    {
        // Incremented every tick. It is reset only when fuel is taken in, so intake happens at
        // most once every 11 ticks.
        ++be.fuelTimer;
        if (!be.fuel.method_5442() && be.fuelTimer > 10)
        {
            final class_1799 fuelStack = be.fuel.method_5438(0);
            int burnTime = 0;
            // Only this one item gets a nonzero burn time. Any other item stays in the fuel slot
            // untouched.
            if (fuelStack.method_7909() == class_1802.field_8324)
            {
                burnTime = 200;
            }
            // E.g. currentFuel 15900 + 200 = 16100 > 16000, so intake waits until the store drops
            // to 15800 or below.
            if (burnTime > 0 && (be.currentFuel + burnTime <= FUEL_MAX || be.currentFuel == 0))
            {
                // If the item has a remainder, the slot contents are replaced by a copy of that
                // remainder. Otherwise one item is removed.
                final class_1799 remainder = fuelStack.method_7909().method_7858();
                if (!remainder.method_7960())
                {
                    be.fuel.method_5447(0, remainder.method_7972());
                }
                else
                {
                    be.fuel.method_5434(0, 1);
                }
                be.fuelTimer = 0;
                be.currentFuel += burnTime;
            }
        }
        // Runs only while craft is 1, the result slot can take one more bio material, and the
        // input is not empty. Otherwise both craft and timer reset, so craft must be set again.
        if (be.craft == 1 && canAddItem(be.result, new class_1799(ModuleItems.BIO_MATERIAL)) && !be.input.method_5438(0).method_7960())
        {
            class_1799 inputStack = be.input.method_5438(0);
            // DecoBlockItem inputs are accepted at any count.
            boolean found = inputStack.method_7909() instanceof DecoBlockItem;
            // Seed-like items are always accepted and yield one bio material each
            if(!found && (
                inputStack.method_7909() == class_1802.field_8317
                || inputStack.method_7909() == class_1802.field_8309
                || inputStack.method_7909() == class_1802.field_46250
                || inputStack.method_7909() == class_1802.field_46249
                || inputStack.method_7909() == class_1802.field_42711
                || inputStack.method_7909() == class_1802.field_43195
            )){
                found = true;
            }
            
            // An entry key starting with "#" names an item tag, and any other key names an item
            // id. The value is the minimum input count needed for a match.
            if(!found){
                for (Map.Entry<String, Integer> entry : Mods.DECOMPOSER_INGREDIENTS.entrySet()) {
                    if(entry.getKey().startsWith("#")){
                        class_6862<class_1792> tag = class_6862.method_40092(class_7924.field_41197, parseIdentifier(entry.getKey().substring(1)));
                        if(inputStack.method_31573(tag) && inputStack.method_7947() >= entry.getValue()){
                            found = true;
                            break;
                        }
                    }else{
                        class_1792 targetItem = class_7923.field_41178.method_63535(parseIdentifier(entry.getKey()));
                        if(inputStack.method_7909() == targetItem && inputStack.method_7947() >= entry.getValue()){
                            found = true;
                            break;
                        }
                    }
                }
            }
            // Returning here, unlike the else branch, keeps craft and craftingTimer as they are,
            // so crafting resumes once a matching input arrives.
            if(!found)return;
            
            // Waits when the output would overflow the bio material stack limit. E.g. material 5
            // with 60 already in the result slot and a limit of 64 gives 65 > 64, so nothing
            // happens this tick.
            if(be.input.method_5438(0).method_7909() instanceof DecoBlockItem &&
                ((DecoBlockItem)be.input.method_5438(0).method_7909()).getMaterial()+be.result.method_5438(0).method_7947() > new class_1799(ModuleItems.BIO_MATERIAL).method_7914()){
                    return;
            }
            // Without fuel, the timer neither advances nor resets.
            if (be.currentFuel > 0)
            {
                ++be.craftingTimer;
                if (be.craftingTimer >= CRAFTING_TIME)
                {
                    be.craftingTimer = 0;
                    class_1799 currentInput = be.input.method_5438(0);
                    if (currentInput.method_7909() instanceof DecoBlockItem)
                    {
                        // One DecoBlockItem yields getMaterial() bio material.
                        class_1799 stack = new class_1799(ModuleItems.BIO_MATERIAL);
                        stack.method_7939(((DecoBlockItem) currentInput.method_7909()).getMaterial());
                        be.input.method_5434(0, 1);
                        addItem(be.result, stack);
                    }
                    else if(currentInput.method_7909() == class_1802.field_8317
                        || currentInput.method_7909() == class_1802.field_8309
                        || currentInput.method_7909() == class_1802.field_46250
                        || currentInput.method_7909() == class_1802.field_46249
                        || currentInput.method_7909() == class_1802.field_42711
                        || currentInput.method_7909() == class_1802.field_43195
                    )
                    {
                        be.input.method_5434(0, 1);
                        addItem(be.result, new class_1799(ModuleItems.BIO_MATERIAL));
                    }
                    else{
                        // A matched entry consumes its value's count of input items for a single
                        // bio material. The earlier scan has already ensured the stack holds at
                        // least that many.
                        for(Map.Entry<String, Integer> entry : Mods.DECOMPOSER_INGREDIENTS.entrySet()){
                            
                            boolean matches = false;
                            if(entry.getKey().startsWith("#")){
                                class_6862<class_1792> tag = class_6862.method_40092(class_7924.field_41197, parseIdentifier(entry.getKey().substring(1)));
                                matches = currentInput.method_31573(tag);
                            }else{
                                class_1792 targetItem = class_7923.field_41178.method_63535(parseIdentifier(entry.getKey()));
                                matches = currentInput.method_7909() == targetItem;
                            }

                            if(matches){
                                be.input.method_5434(0, entry.getValue());
                                addItem(be.result, new class_1799(ModuleItems.BIO_MATERIAL));
                                break;
                            }
                        }
                    }
                }
                // Fuel burns on every fueled tick, whether or not output is produced. Clamping
                // keeps it at or above 0, e.g. 5 - 10 = -5 becomes 0.
                be.currentFuel -= 10;
                be.currentFuel = class_3532.method_15340(be.currentFuel, 0, Integer.MAX_VALUE);
                // Needed because the counters and the grown result stack change without a slot
                // write, so nothing else would save or sync them.
                be.method_5431();
            }
        }
        else
        {
            // Reached when craft is not 1, the result slot is full or mismatched, or the input is
            // empty, so the machine stops until craft is set again.
            be.craftingTimer = 0;
            be.craft = 0;
        }
    }
    
    /**
     * Missing keys default to 0 and missing stacks to empty, which matches writeNbt omitting empty
     * slots.
     */
    @Override
    protected void method_11014(class_11368 nbt)
    {
        super.method_11014(nbt);
        this.isLoading = true;
        this.craft = nbt.method_71424("craft", 0);
        this.craftingTimer = nbt.method_71424("crafting_timer", 0);
        this.currentFuel = nbt.method_71424("current_fuel", 0);
        class_1799 resultStack = nbt.method_71426("result", class_1799.field_49266).orElse(class_1799.field_8037);
        class_1799 inputStack = nbt.method_71426("input", class_1799.field_49266).orElse(class_1799.field_8037);
        class_1799 fuelStack = nbt.method_71426("fuel", class_1799.field_49266).orElse(class_1799.field_8037);
        this.result.method_5447(0, resultStack);
        this.input.method_5447(0, inputStack);
        this.fuel.method_5447(0, fuelStack);
        this.isLoading = false;
    }
    
    @Override
    public void method_5431()
    {
        super.method_5431();
        // Acts only on the server, with a world present and outside loading. It notifies the world
        // at this position and sends a block update, so clients refetch this entity's data.
        if (!this.isLoading && this.field_11863 != null && !this.field_11863.method_8608())
        {
            this.field_11863.method_8524(this.field_11867);
            // Same state passed as old and new.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), class_2248.field_31036);
        }
    }
    
    /**
     * The packet carries the data built by method_16887.
     */
    public class_2622 getUpdatePacket()
    {
        return class_2622.method_38585(this);
    }
    
    @Override
    protected void method_11007(class_11372 nbt)
    {
        super.method_11007(nbt);
        this.writeNbt(nbt);
    }
    
    /**
     * Builds the data sent to clients, with the same keys as writeNbt. Stacks are encoded with
     * registry-aware ops, and a stack that fails to encode is simply left out.
     */
    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup)
    {
        class_2487 nbt = super.method_16887(registryLookup);
        nbt.method_10569("craft", this.craft);
        nbt.method_10569("crafting_timer", this.craftingTimer);
        nbt.method_10569("current_fuel", this.currentFuel);
        
        com.mojang.serialization.DynamicOps<class_2520> ops = registryLookup.method_57093(class_2509.field_11560);
        if (!this.result.method_5438(0).method_7960())
        {
            class_1799.field_49266.encodeStart(ops, this.result.method_5438(0)).result().ifPresent(resultNbt -> nbt.method_10566("result", resultNbt));
        }
        if (!this.input.method_5438(0).method_7960())
        {
            class_1799.field_49266.encodeStart(ops, this.input.method_5438(0)).result().ifPresent(inputNbt -> nbt.method_10566("input", inputNbt));
        }
        if (!this.fuel.method_5438(0).method_7960())
        {
            class_1799.field_49266.encodeStart(ops, this.fuel.method_5438(0)).result().ifPresent(fuelNbt -> nbt.method_10566("fuel", fuelNbt));
        }
        return nbt;
    }
    /**
     * Empty slots are not written, and reading maps an absent key back to an empty stack.
     */
    private void writeNbt(class_11372 output) {
        output.method_71465("craft", this.craft);
        output.method_71465("crafting_timer", this.craftingTimer);
        output.method_71465("current_fuel", this.currentFuel);
        
        if (!this.result.method_5438(0).method_7960())
        {
            output.method_71468("result", class_1799.field_49266, this.result.method_5438(0));
        }
        if (!this.input.method_5438(0).method_7960())
        {
            output.method_71468("input", class_1799.field_49266, this.input.method_5438(0));
        }
        if (!this.fuel.method_5438(0).method_7960())
        {
            output.method_71468("fuel", class_1799.field_49266, this.fuel.method_5438(0));
        }
    }
    /**
     * Returns the live inventory, so changes made through it trigger the entity's notification.
     */
    public class_1277 getInput()
    {
        return this.input;
    }
    
    public class_1277 getResult()
    {
        return this.result;
    }
    public class_1277 getFuel()
    {
        return this.fuel;
    }
    
    public int getCraft()
    {
        return this.craft;
    }
    
    /**
     * Setting this to 1 starts processing on the next tick, if the other conditions hold.
     */
    public void setCraft(int craft)
    {
        this.craft = craft;
    }
    
    public int getCraftingTimer()
    {
        return this.craftingTimer;
    }
    
    public int getCurrentFuel()
    {
        return this.currentFuel;
    }
    /**
     * An empty slot always accepts. Otherwise the item and components must match and the counts
     * must fit the stack limit, e.g. 63 + 1 <= 64 is true.
     */
    private static boolean canAddItem(class_1277 inventory, class_1799 stack)
    {
        class_1799 existing = inventory.method_5438(0);
        if (existing.method_7960()) return true;
        return class_1799.method_31577(existing, stack) && existing.method_7947() + stack.method_7947() <= existing.method_7914();
    }
    
    /**
     * Grows the existing stack in place without a slot write, so no notification fires from here.
     * A stack that does not match is not added at all.
     */
    private static void addItem(class_1277 inventory, class_1799 stack)
    {
        class_1799 existing = inventory.method_5438(0);
        if (existing.method_7960())
        {
            inventory.method_5447(0, stack);
        }
        else if (class_1799.method_31577(existing, stack))
        {
            existing.method_7933(stack.method_7947());
        }
    }
    
    /**
     * Supplies the packet that syncs this entity to clients.
     */
    @Override
    public class_2596 method_38235()
    {
        return getUpdatePacket();
    }
}
