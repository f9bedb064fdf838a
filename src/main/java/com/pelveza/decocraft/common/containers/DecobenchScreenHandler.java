/*
 * Drives the decobench screen by linking the first nine slots of the player's inventory (menu
 * slots 0-8), the bench's input slot (9) and result slot (10), and a 28-slot display grid (11-38)
 * into one menu. Six data slots mirror three color channels, the raw material amount, the craft id
 * and the craft timer from the block entity. The constructor finds the block entity through the
 * level access; with NULL access it falls back to private one-slot containers and zero values.
 * getTabItems and search rebuild the items list, and scrollTo then copies a 4 by 7 window of that
 * list into the grid.
 */
package com.pelveza.decocraft.common.containers;

import com.pelveza.decocraft.common.ModuleBlocks;
import com.pelveza.decocraft.common.ModuleItems;
import com.pelveza.decocraft.common.ModuleScreenHandlers;
import com.pelveza.decocraft.common.tileentities.DecobenchTileEntity;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DecobenchScreenHandler extends AbstractContainerMenu {

    /**
     * ROWS and COLUMNS size both the visible grid and the scroll math, so changing them moves
     * every later slot index.
     */
    public static final int ROWS = 4;
    public static final int COLUMNS = 7;
    /**
     * Equals the menu index of the first grid slot, because nine inventory slots plus the input
     * and result slots come before it.
     */
    public static final int CONTAINER_SLOT_ID = 11;

    /**
     * Per menu, so players' menus do not overwrite each other's 28-slot grid.
     */
    private final SimpleContainer container = new SimpleContainer(ROWS * COLUMNS);
    /**
     * Pixel layout used as slot x/y positions: the grid starts at (54, 37) and steps 18 per cell,
     * and the inventory row sits at y = 147.
     */
    private static final int FIRST_ROW = 37;
    private static final int FIRST_COLUMN = 54;
    private static final int SPACING = 18;
    private static final int INVENTORY_X = 22;
    private static final int INVENTORY_Y = 147;

    /**
     * Every stack the current tab or search matches; the grid shows only the part of it selected
     * by scrollTo.
     */
    public final NonNullList<ItemStack> items = NonNullList.create();
    private final ContainerLevelAccess context;
    /**
     * Written by the data slots' set on the receiving side and by syncDataFromTE or getTEData
     * where the block entity is known.
     */
    public int[] colors = new int[3];
    public int[] rawMaterial = new int[1];
    public int[] crafting = new int[2];
    /**
     * Stays null when the access is NULL or the block at the position is not a decobench, and
     * every use checks for that.
     */
    private DecobenchTileEntity decobenchTE;
    private Level world;

    public DecobenchScreenHandler(int syncId, Inventory inventory) {
        this(syncId, inventory, ContainerLevelAccess.NULL);
    }

    public DecobenchScreenHandler(int syncId, Inventory inventory, final ContainerLevelAccess context) {
        super(ModuleScreenHandlers.DECOBENCH.get(), syncId);
        this.context = context;
        // execute runs the lambda only when the access carries a level and position, so with
        // ContainerLevelAccess.NULL both decobenchTE and world remain null.
        this.context.execute((world, pos) -> {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof DecobenchTileEntity) {
                decobenchTE = (DecobenchTileEntity) blockEntity;
            } else {
                decobenchTE = null;
            }
            this.world = world;
        });

        for (int i = 0; i < 9; ++i) {
            //Inventory
            this.addSlot(new Slot(inventory, i, INVENTORY_X + i * SPACING, INVENTORY_Y));
        }

        //Input Slot
        SimpleContainer inputInventory = this.decobenchTE != null ? this.decobenchTE.getInput() : new SimpleContainer(1);
        // The input slot accepts dyes, the mod's raw material, the item registered as
        // decocraft_nature:bio_material, and the listed seeds and crops.
        this.addSlot(new Slot(inputInventory, 0, 14, 16) {
            public boolean mayPlace(ItemStack stack) {
                ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
                return stack.getItem() instanceof DyeItem || stack.getItem() == ModuleItems.RAW_MATERIAL.get() || itemId.equals(ResourceLocation.fromNamespaceAndPath("decocraft_nature", "bio_material")) || stack.getItem() == Items.WHEAT_SEEDS || stack.getItem() == Items.BEETROOT_SEEDS || stack.getItem() == Items.MELON_SEEDS || stack.getItem() == Items.PUMPKIN_SEEDS || stack.getItem() == Items.POTATO || stack.getItem() == Items.CARROT || stack.getItem() == Items.COCOA_BEANS || stack.getItem() == Items.KELP || stack.getItem() == Items.SWEET_BERRIES || stack.getItem() == Items.GLOW_BERRIES;
            }

            public void set(ItemStack stack) {
                super.set(stack);
            }
        });

        SimpleContainer resultInventory = this.decobenchTE != null ? this.decobenchTE.getResult() : new SimpleContainer(1);
        // Output only: nothing can be placed here, and taking a result marks the block entity
        // changed so the removal is saved.
        this.addSlot(new Slot(resultInventory, 0, 175, 116) {
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                super.onTake(player, stack);
                if (DecobenchScreenHandler.this.decobenchTE != null) DecobenchScreenHandler.this.decobenchTE.setChanged();
            }
        });

        // Grid cell (row i, column j) maps to container slot j + i * 7; for example row 1, column
        // 2 is container slot 9, drawn at x = 90, y = 55.
        for (int i = 0; i < ROWS; ++i) {
            for (int j = 0; j < COLUMNS; ++j) {
                this.addSlot(new Slot(container, j + i * COLUMNS, FIRST_COLUMN + j * SPACING, FIRST_ROW + i * SPACING) {
                    // Grid stacks are display entries that scrollTo overwrites, so pickup is
                    // refused.
                    public boolean mayPickup(Player player) {
                        return false;
                    }
                });
            }
        }

        // Fills the grid with every group before the screen first shows it.
        getTabItems("all");

        // The six data slots are registered in a fixed order (red, green, blue, raw material,
        // craft, timer); get reads the block entity and set stores the synced value into the
        // matching array cell.
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decobenchTE != null ? decobenchTE.getColorRed() : 0;
            }

            @Override
            public void set(int value) {
                colors[0] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decobenchTE != null ? decobenchTE.getColorGreen() : 0;
            }

            @Override
            public void set(int value) {
                colors[1] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decobenchTE != null ? decobenchTE.getColorBlue() : 0;
            }

            @Override
            public void set(int value) {
                colors[2] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decobenchTE != null ? decobenchTE.getRawMaterial() : 0;
            }

            @Override
            public void set(int value) {
                rawMaterial[0] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decobenchTE != null ? decobenchTE.getCraft() : 0;
            }

            @Override
            public void set(int value) {
                crafting[0] = value;
            }
        });
        this.addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return decobenchTE != null ? decobenchTE.getCraftingTimer() : 0;
            }

            @Override
            public void set(int value) {
                crafting[1] = value;
            }
        });

        // Seeds the arrays at once on the server, so the getters have values before the first
        // sync.
        this.getTEData();

    }

    /**
     * Each getter refreshes from the block entity when one is known and otherwise returns the last
     * value the data slot received.
     */
    public int getColorRed() {
        this.syncDataFromTE();
        return colors[0];
    }

    public int getColorGreen() {
        this.syncDataFromTE();
        return colors[1];
    }

    public int getColorBlue() {
        this.syncDataFromTE();
        return colors[2];
    }

    public int getRawMaterial() {
        this.syncDataFromTE();
        return rawMaterial[0];
    }

    public int getCrafting() {
        this.syncDataFromTE();
        return crafting[0];
    }

    public int getCraftingTimer() {
        this.syncDataFromTE();
        return crafting[1];
    }

    private void syncDataFromTE() {
        if (this.decobenchTE != null) {
            this.colors[0] = this.decobenchTE.getColorRed();
            this.colors[1] = this.decobenchTE.getColorGreen();
            this.colors[2] = this.decobenchTE.getColorBlue();
            this.rawMaterial[0] = this.decobenchTE.getRawMaterial();
            this.crafting[0] = this.decobenchTE.getCraft();
            this.crafting[1] = this.decobenchTE.getCraftingTimer();
        }
    }

    /**
     * rowMax is the number of rows past the first screen: with 50 items, ceil(50 / 7) = 8 rows, so
     * rowMax = 4, and pos 0.5 gives (int)(2 + 0.5) = 2, showing items 14 to 41. With 28 items or
     * fewer, rowMax is zero or negative and the position clamps to 0.
     */
    public void scrollTo(float pos) {
        int rowMax = (this.items.size() + COLUMNS - 1) / COLUMNS - ROWS;
        int posScrolled = (int) (pos * rowMax + 0.5D);
        if (posScrolled < 0) {
            posScrolled = 0;
        }

        for (int row = 0; row < ROWS; ++row) {
            for (int column = 0; column < COLUMNS; ++column) {
                int item = column + (row + posScrolled) * COLUMNS;
                // Cells past the end of the list are emptied, so the last screen can be only
                // partly filled.
                if (item >= 0 && item < this.items.size()) {
                    container.setItem(column + row * COLUMNS, this.items.get(item));
                } else {
                    container.setItem(column + row * COLUMNS, ItemStack.EMPTY);
                }
            }
        }

        // Pushes the new grid contents right away; through the override below this also refreshes
        // the block entity values.
        this.broadcastChanges();
    }

    public boolean stillValid(Player player) {
        // Valid while the player is within 8 blocks (64 is 8 squared) of the block's centre; with
        // NULL access the fallback true keeps the menu open.
        return this.context.evaluate((world, pos) -> player.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D, true);
    }


    /**
     * An unknown tab name falls back to "all", which adds every group in the map's iteration
     * order; the list is then shown from the top.
     */
    public void getTabItems(String tabText) {
        this.items.clear();

        if (!ModuleBlocks.BLOCKS_PER_GROUP.containsKey(tabText)) {tabText = "all";}

        if ("all".equals(tabText)) {
            for (List<Block> tab : ModuleBlocks.BLOCKS_PER_GROUP.values()) {
                fillItemList(tab, this.items);
            }
        } else {
            fillItemList(ModuleBlocks.BLOCKS_PER_GROUP.get(tabText), this.items);
        }

        this.scrollTo(0.0F);
    }

    /**
     * A null group adds nothing, so a missing key does not throw.
     */
    private void fillItemList(List<Block> tab, NonNullList<ItemStack> itemList) {
        if (tab != null) {
            tab.forEach(block -> itemList.add(new ItemStack(block)));
        }
    }

    /**
     * Matches the lowercased search text against the lowercased description id of every block in
     * every group, whatever tab is selected, and resets the scroll to the top.
     */
    public void search(String searchText) {
        this.items.clear();
        String search = searchText.toLowerCase();

        for (List<Block> tab : ModuleBlocks.BLOCKS_PER_GROUP.values()) {
            fillItemList(tab, this.items);
        }
        // Remove items that do not match the search text
        this.items.removeIf(stack -> !stack.getDescriptionId().toLowerCase().contains(search));

        this.scrollTo(0.0F);
    }

    /**
     * Stores the requested craft id on the block entity and marks it changed; when the entity was
     * not resolved at construction, it is looked up again through the context and cached.
     */
    public void craft(int craft){
        if(this.decobenchTE!=null){
            this.decobenchTE.setCraft(craft);
            this.decobenchTE.setChanged();
        } else {
            this.context.execute((world, pos) -> {
                BlockEntity blockEntity = world.getBlockEntity(pos);
                if (blockEntity instanceof DecobenchTileEntity) {
                    decobenchTE = (DecobenchTileEntity) blockEntity;
                    decobenchTE.setCraft(craft);
                    decobenchTE.setChanged();
                }
            });
        }

    }

    public void scroll(float scrollOffset) {
        this.scrollTo(scrollOffset);
    }

    /**
     * getTabItems already scrolls to 0, so the second scrollTo restores the caller's offset on the
     * new list.
     */
    public void selectTab(String tabName, float scrollOffset) {
        this.getTabItems(tabName);
        this.scrollTo(scrollOffset);
    }

    /**
     * Scrolling matters only when the list holds more than the 28 visible cells.
     */
    public boolean canScroll() {
        return this.items.size() > ROWS * COLUMNS;
    }

    public ContainerLevelAccess getContext() {
        return context;
    }

    public int getItemsSize() {
        return this.items.size();
    }

    /**
     * Copies the block entity values into the arrays only on the server side, where the entity is
     * the authoritative source.
     */
    private void getTEData(){
        if(this.world != null && !this.world.isClientSide() && this.decobenchTE != null) {
            this.colors[0] = this.decobenchTE.getColorRed();
            this.colors[1] = this.decobenchTE.getColorGreen();
            this.colors[2] = this.decobenchTE.getColorBlue();
            this.rawMaterial[0] = this.decobenchTE.getRawMaterial();
            this.crafting[0] = this.decobenchTE.getCraft();
            this.crafting[1] = this.decobenchTE.getCraftingTimer();
        }
    }

    /**
     * Runs the base sync first, then refreshes the arrays for server-side readers; the data slots
     * read the entity directly and do not depend on this.
     */
    public void broadcastChanges() {
        super.broadcastChanges();
        this.getTEData();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (this.decobenchTE!=null) decobenchTE.setChanged();
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Ids outside the slot list, such as clicks outside the window but not drags, skip the
        // base click handling.
        if (slotId >= 0 && slotId < this.slots.size() || clickType == ClickType.QUICK_CRAFT) {
            super.clicked(slotId, button, clickType, player);
        } else {
            //return carried item to player in case of drop outside the GUI
            if (!(player.containerMenu.getCarried().isEmpty())) {
                ItemStack carried = player.containerMenu.getCarried();
                // If the inventory does not take the stack, the method returns and the stack stays
                // on the cursor.
                if (!player.getInventory().add(carried)) {
                    return;
                }
                player.containerMenu.setCarried(ItemStack.EMPTY);
            }
        }
    }

    /**
     * Shift-clicking moves nothing from any slot.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
