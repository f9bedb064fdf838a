/*
 * Turns accepted items into raw material, powered by bone meal fuel. Each tick, `tick` first tops
 * up `currentFuel` from the fuel slot at a throttled rate. While `craft` is 1, it then checks the
 * input against built-in items, deco blocks and configured ingredients, and advances
 * `craftingTimer` while fuel remains, converting one unit every 40 ticks. All three single-slot
 * containers route changes into the entity's `setChanged`, which on the server saves and resyncs
 * the block. The same fields feed both disk saves and the client update tag through
 * `saveNBTCustom`.
 */
package com.pelveza.decocraft.common.tileentities;

import com.pelveza.decocraft.common.ModuleItems;
import com.pelveza.decocraft.common.ModuleTileEntities;
import com.pelveza.decocraft.common.items.DecoBlockItem;
import com.pelveza.mods.Mods;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class DecomposerTileEntity extends BlockEntity {

    /**
     * Compared against the int `craftingTimer`, so one output is produced every 40 crafting ticks.
     */
    public static final float CRAFTING_TIME = 40;
    /**
     * A bone meal worth 200 is only burned while `currentFuel` + 200 stays at or under this cap,
     * or when fuel is 0. For example, 15900 waits, because 16100 > 16000.
     */
    public static final float FUEL_MAX = 16000;

    private final SimpleContainer input;
    private final SimpleContainer result;
    private final SimpleContainer fuel;
    /**
     * Drains by 10 on each tick spent crafting. One bone meal (200) therefore covers 20 ticks,
     * half of one 40-tick craft.
     */
    private int currentFuel;
    /**
     * Counts ticks since fuel was last burned. It is not saved, so it restarts from 0 after
     * loading.
     */
    private long fuelTimer;
    /**
     * Crafting runs only while this is 1. `tick` resets it to 0 when there is no input, the result
     * slot is full, or the value is anything else.
     */
    private int craft;
    private int craftingTimer;

    /**
     * True only inside `loadAdditional`, so the container `setItem` calls there do not trigger a
     * resync halfway through loading.
     */
    private boolean isLoading = false;

    public DecomposerTileEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        super(tileEntityTypeIn, pos, state);
        // Forwarding to the outer `setChanged` makes any slot edit mark the entity dirty and, on
        // the server, push an update to clients.
        input = new SimpleContainer(1) {
            @Override
            public void setChanged() {
                super.setChanged();
                DecomposerTileEntity.this.setChanged();
            }
        };
        result = new SimpleContainer(1) {
            @Override
            public void setChanged() {
                super.setChanged();
                DecomposerTileEntity.this.setChanged();
            }
        };
        fuel = new SimpleContainer(1) {
            @Override
            public void setChanged() {
                super.setChanged();
                DecomposerTileEntity.this.setChanged();
            }
        };
        currentFuel = 0;
        fuelTimer = 0;
        craft = 0;
        craftingTimer = 0;
    }

    public DecomposerTileEntity(BlockPos pos, BlockState state) {
        this(ModuleTileEntities.DECOMPOSER.get(), pos, state);
    }

    public static void tick(Level world, BlockPos pos, BlockState state, DecomposerTileEntity blockEntity) {
        blockEntity.fuelTimer++;
        // `fuelTimer` resets to 0 after each burn, so at most one fuel item is consumed every 11
        // ticks.
        if (!blockEntity.fuel.isEmpty() && blockEntity.fuelTimer > 10) {
            ItemStack fuelStack = blockEntity.fuel.getItem(0);
            int burnTime = 0;
            if (fuelStack.getItem() == Items.BONE_MEAL) {
                burnTime = 200;
            }
            if (burnTime > 0 && (blockEntity.currentFuel + burnTime <= FUEL_MAX || blockEntity.currentFuel == 0)) {
                // If the fuel item has a crafting remainder, it replaces the slot; otherwise one
                // item is removed.
                ItemStack container = fuelStack.getCraftingRemainingItem();
                if (!container.isEmpty()) {
                    blockEntity.fuel.setItem(0, container);
                } else {
                    blockEntity.fuel.removeItem(0, 1);
                }
                blockEntity.fuelTimer = 0;
                blockEntity.currentFuel += burnTime;
            }
        }
        // Only checks room for one raw material. The larger output of deco blocks is checked
        // separately below.
        if (blockEntity.craft == 1 && canAddItem(blockEntity.result, new ItemStack(ModuleItems.RAW_MATERIAL.get()))
                && !blockEntity.input.getItem(0).isEmpty()) {
            ItemStack inputStack = blockEntity.input.getItem(0);
            boolean found = inputStack.getItem() instanceof DecoBlockItem;
            if (!found && (inputStack.getItem() == Items.COAL || inputStack.getItem() == Items.CHARCOAL)) {
                found = true;
            }
            if (!found && (inputStack.getItem() == Items.WHEAT_SEEDS
                    || inputStack.getItem() == Items.BEETROOT_SEEDS
                    || inputStack.getItem() == Items.MELON_SEEDS
                    || inputStack.getItem() == Items.PUMPKIN_SEEDS
                    || inputStack.getItem() == Items.POTATO
                    || inputStack.getItem() == Items.CARROT
                    || inputStack.getItem() == Items.COCOA_BEANS
                    || inputStack.getItem() == Items.KELP
                    || inputStack.getItem() == Items.SWEET_BERRIES
                    || inputStack.getItem() == Items.GLOW_BERRIES
            )) {
                found = true;
            }
            if (!found) {
                // Keys starting with "#" name item tags and other keys name items. The value is
                // the minimum count that must sit in the input slot; an entry with value 4 needs
                // at least 4 items.
                for (var entry : Mods.DECOMPOSER_INGREDIENTS.entrySet()) {
                    if (entry.getKey().startsWith("#")) {
                        var tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(entry.getKey().substring(1)));
                        if (inputStack.is(tag) && inputStack.getCount() >= entry.getValue()) {
                            found = true;
                            break;
                        }
                    } else {
                        Item targetItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getKey()));
                        if (inputStack.getItem() == targetItem && inputStack.getCount() >= entry.getValue()) {
                            found = true;
                            break;
                        }
                    }
                }
            }
            if (!found) {
                // Returning here leaves `craft` and `craftingTimer` untouched, so progress pauses
                // instead of resetting.
                return;
            }
            // A deco block yields `getMaterial()` units at once. If the max stack size is 64 and
            // the result holds 60, a block with material 5 gives 65 > 64 and waits.
            if (blockEntity.input.getItem(0).getItem() instanceof DecoBlockItem && ((DecoBlockItem) blockEntity.input.getItem(0).getItem()).getMaterial() + blockEntity.result.getItem(0).getCount() > new ItemStack(ModuleItems.RAW_MATERIAL.get()).getMaxStackSize()) {
                return;
            }
            // With no fuel, the timer neither advances nor resets.
            if (blockEntity.currentFuel > 0) {
                blockEntity.craftingTimer++;
                if (blockEntity.craftingTimer >= CRAFTING_TIME) {
                    blockEntity.craftingTimer = 0;
                    if (blockEntity.input.getItem(0).getItem() instanceof DecoBlockItem) {
                        ItemStack stack = new ItemStack(ModuleItems.RAW_MATERIAL.get());
                        // The count comes from the deco block's material value, and one block is
                        // consumed per craft.
                        stack.setCount(((DecoBlockItem) blockEntity.input.getItem(0).getItem()).getMaterial());
                        blockEntity.input.removeItem(0, 1);
                        addItem(blockEntity.result, stack);
                    } else if (blockEntity.input.getItem(0).getItem() == Items.COAL || blockEntity.input.getItem(0).getItem() == Items.CHARCOAL) {
                        blockEntity.input.removeItem(0, 1);
                        addItem(blockEntity.result, new ItemStack(ModuleItems.RAW_MATERIAL.get()));
                    } else if (blockEntity.input.getItem(0).getItem() == Items.WHEAT_SEEDS
                            || blockEntity.input.getItem(0).getItem() == Items.BEETROOT_SEEDS
                            || blockEntity.input.getItem(0).getItem() == Items.MELON_SEEDS
                            || blockEntity.input.getItem(0).getItem() == Items.PUMPKIN_SEEDS
                            || blockEntity.input.getItem(0).getItem() == Items.POTATO
                            || blockEntity.input.getItem(0).getItem() == Items.CARROT
                            || blockEntity.input.getItem(0).getItem() == Items.COCOA_BEANS
                            || blockEntity.input.getItem(0).getItem() == Items.KELP
                            || blockEntity.input.getItem(0).getItem() == Items.SWEET_BERRIES
                            || blockEntity.input.getItem(0).getItem() == Items.GLOW_BERRIES
                    ) {
                        blockEntity.input.removeItem(0, 1);
                        addItem(blockEntity.result, new ItemStack(ModuleItems.RAW_MATERIAL.get()));
                    } else {
                        // Configured ingredients consume their required count per raw material
                        for (var entry : Mods.DECOMPOSER_INGREDIENTS.entrySet()) {
                            boolean matches = false;
                            if (entry.getKey().startsWith("#")) {
                                var tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(entry.getKey().substring(1)));
                                matches = inputStack.is(tag);
                            } else {
                                Item targetItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getKey()));
                                matches = inputStack.getItem() == targetItem;
                            }
                            if (matches) {
                                // An entry with value 4 removes four input items for one raw
                                // material.
                                blockEntity.input.removeItem(0, entry.getValue());
                                addItem(blockEntity.result, new ItemStack(ModuleItems.RAW_MATERIAL.get()));
                                break;
                            }
                        }
                    }
                }
                // Fuel is spent on every crafting tick, not only when output is produced. Clamping
                // turns 5 - 10 = -5 into 0.
                blockEntity.currentFuel -= 10;
                blockEntity.currentFuel = Mth.clamp(blockEntity.currentFuel, 0, Integer.MAX_VALUE);
                // Marks the entity changed each crafting tick, so timer and fuel progress reach
                // clients.
                blockEntity.setChanged();
            }
        } else {
            // Any failed precondition cancels the job. The caller must set `craft` back to 1 to
            // restart.
            blockEntity.craftingTimer = 0;
            blockEntity.craft = 0;
        }
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registryLookup) {
        super.loadAdditional(nbt, registryLookup);
        isLoading = true;
        craft = nbt.getInt("craft");
        craftingTimer = nbt.getInt("crafting_timer");
        currentFuel = nbt.getInt("current_fuel");
        // Empty slots are left out by `saveNBTCustom`; their missing keys parse back to empty
        // stacks.
        ItemStack resultStack = ItemStack.parseOptional(registryLookup, nbt.getCompound("result"));
        ItemStack inputStack = ItemStack.parseOptional(registryLookup, nbt.getCompound("input"));
        ItemStack fuelStack = ItemStack.parseOptional(registryLookup, nbt.getCompound("fuel"));
        result.setItem(0, resultStack);
        input.setItem(0, inputStack);
        fuel.setItem(0, fuelStack);
        isLoading = false;

    }

    @Override
    public void setChanged() {
        super.setChanged();
        if (!isLoading) {
            // Server side only. Marks the chunk unsaved and sends a block update with UPDATE_ALL so
            // clients receive the new update tag.
            if (this.level != null && !this.level.isClientSide()) {
                this.level.blockEntityChanged(this.worldPosition);
                this.level.getChunkAt(this.worldPosition).setUnsaved(true);
                this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from `getUpdateTag`, so clients receive `craft`, timer, fuel and
        // slot contents.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registryLookup) {
        super.saveAdditional(nbt, registryLookup);
        saveNBTCustom(nbt, registryLookup);

    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        // Appends the same fields as the disk save, letting clients show progress and slot
        // contents.
        CompoundTag nbt = super.getUpdateTag(registryLookup);
        saveNBTCustom(nbt, registryLookup);

        return nbt;
    }

    /**
     * Shared by disk saving and client sync so both carry identical fields.
     */
    private void saveNBTCustom(CompoundTag nbt, HolderLookup.Provider registryLookup) {
        nbt.putInt("craft", craft);
        nbt.putInt("crafting_timer", craftingTimer);
        nbt.putInt("current_fuel", currentFuel);

        // Empty slots are skipped; loading reads their absence as empty.
        if (!result.getItem(0).isEmpty()) {
            nbt.put("result", result.getItem(0).save(registryLookup));
        }
        if (!input.getItem(0).isEmpty()) {
            nbt.put("input", input.getItem(0).save(registryLookup));
        }
        if (!fuel.getItem(0).isEmpty()) {
            nbt.put("fuel", fuel.getItem(0).save(registryLookup));
        }
    }

    public SimpleContainer getInput() {
        return this.input;
    }

    public SimpleContainer getResult() {
        return this.result;
    }

    public SimpleContainer getFuel() {
        return this.fuel;
    }

    public int getCraft() {
        return this.craft;
    }

    /**
     * Only 1 starts crafting; any other value is reset to 0 on the next tick.
     */
    public void setCraft(int craft) {
        this.craft = craft;
    }

    public int getCraftingTimer() {
        return this.craftingTimer;
    }

    public int getCurrentFuel() {
        return this.currentFuel;
    }

    /**
     * Returns true when the slot is empty, or holds the same item with the same components and the
     * combined count fits the stack limit.
     */
    private static boolean canAddItem(SimpleContainer inventory, ItemStack stack) {
        ItemStack existing = inventory.getItem(0);
        if (existing.isEmpty()) return true;
        return ItemStack.isSameItemSameComponents(existing, stack)
                && existing.getCount() + stack.getCount() <= existing.getMaxStackSize();
    }

    private static void addItem(SimpleContainer inventory, ItemStack stack) {
        ItemStack existing = inventory.getItem(0);
        if (existing.isEmpty()) {
            // The given stack is placed into the slot as is.
            inventory.setItem(0, stack);
        } else if (ItemStack.isSameItemSameComponents(existing, stack)) {
            // Callers check `canAddItem` first, so here the slot holds the same item and `grow`
            // merges the counts.
            existing.grow(stack.getCount());
        }
    }
}
