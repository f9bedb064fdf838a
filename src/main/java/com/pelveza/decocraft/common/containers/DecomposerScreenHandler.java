/*
 * Drives the decomposer screen by linking the first nine slots of the player's inventory (menu
 * slots 0-8) with the machine's input (9), result (10) and fuel (11) slots, and mirrors the craft
 * id, craft timer and current fuel through three data slots. The input accepts coal, charcoal, a
 * fixed set of crops, any DecoBlockItem, and any item or tag listed in
 * Mods.DECOMPOSER_INGREDIENTS; the fuel slot accepts only bone meal. quickMoveStack routes
 * shift-clicks between the inventory and these slots by asking the slots' own mayPlace checks.
 * With NULL access the machine slots use private one-slot containers and the data values stay
 * zero.
 */
package com.pelveza.decocraft.common.containers;

import com.pelveza.decocraft.common.ModuleScreenHandlers;
import com.pelveza.decocraft.common.items.DecoBlockItem;
import com.pelveza.decocraft.common.tileentities.DecomposerTileEntity;
import com.pelveza.mods.Mods;

import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DecomposerScreenHandler extends AbstractContainerMenu {

    private static final int SPACING = 18;
    private static final int INVENTORY_X = -26;
    private static final int INVENTORY_Y = 117;
    public final NonNullList<ItemStack> items = NonNullList.create();
    private final ContainerLevelAccess context;
    /**
     * crafting holds the craft id and timer, and fuel holds the current fuel; the data slots write
     * them on the receiving side and getTEData writes them on the server.
     */
    public int[] crafting = new int[2];
    public int[] fuel = new int[1];
    private DecomposerTileEntity decomposerTE;
    private Level world;


    public DecomposerScreenHandler(int syncId, Inventory inventory) {
        this(syncId, inventory, ContainerLevelAccess.NULL);
    }

    public DecomposerScreenHandler(int syncId, Inventory inventory, final ContainerLevelAccess context){
        super(ModuleScreenHandlers.DECOMPOSER.get(), syncId);
        this.context = context;
        // Runs only when the access has a level and position; otherwise decomposerTE and world
        // stay null and the fallback containers are used.
        this.context.execute((world, pos) -> {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof DecomposerTileEntity) {
                decomposerTE = (DecomposerTileEntity) blockEntity;
            } else {
                decomposerTE = null;
            }
            this.world = world;
        });


        for (int i = 0; i < 9; ++i) {
            //Inventory
            this.addSlot(new Slot(inventory, i, INVENTORY_X + i * SPACING, INVENTORY_Y));
        }

        //Input Slot
        this.addSlot(new Slot(decomposerTE==null? new SimpleContainer(1) : decomposerTE.getInput(), 0, 28, 38){
            // The input check tries the cheap fixed item lists first and falls back to the
            // ingredient map only for items that are not DecoBlockItems.
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Compares against the shared EMPTY constant by identity, not by count.
                if(stack == ItemStack.EMPTY) return false;
                if(stack.getItem() == Items.COAL || stack.getItem() == Items.CHARCOAL) return true;

                if(stack.getItem() == Items.WHEAT_SEEDS || stack.getItem() == Items.BEETROOT_SEEDS ||
                        stack.getItem() == Items.MELON_SEEDS || stack.getItem() == Items.PUMPKIN_SEEDS ||
                        stack.getItem() == Items.POTATO || stack.getItem() == Items.CARROT ||
                        stack.getItem() == Items.COCOA_BEANS || stack.getItem() == Items.KELP ||
                        stack.getItem() == Items.SWEET_BERRIES || stack.getItem() == Items.GLOW_BERRIES) return true;

                boolean found = stack.getItem() instanceof DecoBlockItem;
                if (!found) {
                    for (Map.Entry<String, Integer> entry : Mods.DECOMPOSER_INGREDIENTS.entrySet()) {
                        // A key beginning with "#" names an item tag, so "#ns:path" becomes the
                        // tag ns:path; any other key is read as an item id, and the loop stops at
                        // the first match.
                        if (entry.getKey().startsWith("#")) {
                            // Tag case
                            TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(entry.getKey().substring(1)));
                            if (stack.is(tag)) {
                                found = true;
                                break;
                            }
                        } else {
                            // Item case
                            Item targetItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getKey()));
                            if (stack.getItem() == targetItem) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                return found;
            }


        });

        //Result Slot
        this.addSlot(new Slot(decomposerTE==null? new SimpleContainer(1) : decomposerTE.getResult(),0, 63, 38) {
            // The result slot (index 10) refuses every placed stack, and taking from it marks the
            // machine changed so the removal is saved.
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                super.onTake(player, stack);
                if(DecomposerScreenHandler.this.decomposerTE != null) DecomposerScreenHandler.this.decomposerTE.setChanged();
            }
        });

        //Fuel Slot
        this.addSlot(new Slot(decomposerTE==null? new SimpleContainer(1) : decomposerTE.getFuel(), 0, 10, 84) {
            // The fuel slot (index 11) takes bone meal only.
            @Override
            public boolean mayPlace(ItemStack stack) {
                    return stack.getItem() == Items.BONE_MEAL;
            }
        });

        // Registered in the order craft id, craft timer, current fuel.
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decomposerTE != null ? decomposerTE.getCraft() : 0;
            }

            @Override
            public void set(int value) {
                crafting[0] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decomposerTE != null ? decomposerTE.getCraftingTimer() : 0;
            }

            @Override
            public void set(int value) {
                crafting[1] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decomposerTE != null ? decomposerTE.getCurrentFuel() : 0;
            }

            @Override
            public void set(int value) {
                fuel[0] = value;
            }
        });

        this.getTEData();
    }

    private void getTEData(){
        // Refreshes only on the server and only once the machine is resolved; on the client the
        // arrays change only through the data slots.
        if(this.world != null && !this.world.isClientSide() && this.decomposerTE != null) {
            this.crafting[0] = this.decomposerTE.getCraft();
            this.crafting[1] = this.decomposerTE.getCraftingTimer();
            this.fuel[0] = this.decomposerTE.getCurrentFuel();
        }
    }

    public boolean stillValid(Player player) {
        // Same reach rule as the decobench: within 8 blocks of the block's centre, and true with
        // NULL access.
        return this.context.evaluate((world, pos) -> player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D, true);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Marks the machine changed on close so its inventory state is saved.
        if (decomposerTE!=null) decomposerTE.setChanged();
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Out-of-range ids, such as clicks outside the window but not drags, bypass base handling.
        // A carried stack goes back to the inventory, and stays on the cursor if that fails.
        if (slotId >= 0 && slotId < this.slots.size() || clickType == ClickType.QUICK_CRAFT) {super.clicked(slotId, button, clickType, player);}
        else {
            //return carried item to player in case of drop outside the GUI
            if (!(player.containerMenu.getCarried().isEmpty())) {
                ItemStack carried = player.containerMenu.getCarried();
                if (!player.getInventory().add(carried)) return;
                player.containerMenu.setCarried(ItemStack.EMPTY);
            }
        }
    }


    @Override
    public void broadcastChanges() {
        // The arrays are refreshed before the base sync runs.
        this.getTEData();
        super.broadcastChanges();
    }

    /**
     * Shift-click routing: the result slot moves into inventory slots 0-8 from the end, the input
     * and fuel slots move into the inventory from the start, and an inventory stack goes to the
     * input if it passes the input check, else to the fuel slot if it is bone meal, else nowhere.
     * For example, coal in slot 3 passes the input check and moves to slot 9.
     */
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemstack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            itemstack = slotStack.copy();
            //from result slot
            if(index == 10){ // fromresult->inventory
                if (!this.moveItemStackTo(slotStack, 0, 9, true)) {
                    return ItemStack.EMPTY;
                } else {
                    // Passes the stack after the move and the copy from before it, so the result
                    // slot can account for the amount taken.
                    slot.onQuickCraft(slotStack, itemstack);
                }
            } else if(index == 9 || index == 11){ // part->inventory
                if (!this.moveItemStackTo(slotStack, 0, 9, false)) {
                    return ItemStack.EMPTY;
                }
            } else if(index < 9){ // fromInventory
                Slot inputSlot = this.slots.get(9);
                Slot fuelSlot = this.slots.get(11);
                if(inputSlot.mayPlace(slotStack)){
                    if (!this.moveItemStackTo(slotStack, 9, 10, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if(fuelSlot.mayPlace(slotStack)){
                    if (!this.moveItemStackTo(slotStack, 11, 12, false)) {
                        return ItemStack.EMPTY;
                    }
                } else return ItemStack.EMPTY;

            }

            // An emptied source slot is cleared; otherwise it is only marked changed.
            if (slotStack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // An unchanged count means nothing moved, and EMPTY tells the caller to stop repeating
            // the move.
            if (slotStack.getCount() == itemstack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, slotStack);
        }

        return itemstack;
    }

    /**
     * Sets the craft id only when the machine was resolved at construction; there is no second
     * lookup and the entity is not marked changed here.
     */
    public void craft(int craft) {
        if(this.decomposerTE!=null) this.decomposerTE.setCraft(craft);
    }

    public ContainerLevelAccess getContext() {
        return context;
    }

}
