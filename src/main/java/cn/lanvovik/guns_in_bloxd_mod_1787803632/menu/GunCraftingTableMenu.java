/*
 * Builds a container with one output slot plus the player's 27 main and 9 hotbar slots; the output
 * holds the selected trade's result only while the player's inventory covers its costs. The chosen
 * index lives in selectedTrade, and both setSelectedTrade and m_38946_ refresh the output through
 * recomputeResult when f_46443_ is false. Taking the output runs ResultSlot.m_142406_, which calls
 * completeTrade to remove the costs and then recompute the output. m_7648_ shift-moves stacks
 * between the output, main-inventory and hotbar index ranges.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.menu;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class GunCraftingTableMenu extends AbstractContainerMenu {

    /**
     * Index 0 because the result slot is the first one passed to m_38897_ in the constructor.
     */
    public static final int RESULT_SLOT_INDEX = 0;

    private static final int PLAYER_INV_START = 1;
    /**
     * Main inventory takes menu indices 1–27, so the hotbar runs from 28 up to but not including
     * 37.
     */
    private static final int HOTBAR_START = PLAYER_INV_START + 27;

    private final Player player;
    private final BlockPos pos;
    /**
     * One-slot store written only by recomputeResult; ResultSlot refuses placement, so players can
     * only take from it.
     */
    private final ItemStackHandler resultHandler = new ItemStackHandler(1);

    /**
     * -1 means no trade is chosen, which leaves the output empty.
     */
    private int selectedTrade = -1;

    public GunCraftingTableMenu(int containerId, Inventory playerInv, FriendlyByteBuf extraData) {
        // Reads the table position from the buffer and passes it to the main constructor.
        this(containerId, playerInv, extraData.m_130135_());
    }

    public GunCraftingTableMenu(int containerId, Inventory playerInv, BlockPos pos) {
        super(ModMenuTypes.GUN_CRAFTING_TABLE.get(), containerId);
        this.player = playerInv.f_35978_;
        this.pos = pos;

        // Passed first so it becomes menu index 0, matching RESULT_SLOT_INDEX.
        this.m_38897_(new ResultSlot(this.resultHandler, 0, 220, 37));

        // Player main inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Container indices 9–35 map to menu indices 1–27; e.g. row 1, col 2 uses
                // container index 2+9+9=20, drawn at x=144, y=102.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 108 + col * 18, 84 + row * 18));
            }
        }
        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            // Container indices 0–8 become menu indices 28–36 on one row at y=142.
            this.m_38897_(new Slot(playerInv, col, 108 + col * 18, 142));
        }
    }

    public int getSelectedTrade() {
        return this.selectedTrade;
    }

    public void setSelectedTrade(int index) {
        // Out-of-range values such as 99 or -5 collapse to -1, so later lookups never index past
        // the trade list.
        this.selectedTrade = (index >= 0 && index < GunRecipes.trades().size()) ? index : -1;
        // The output is rebuilt only where f_46443_ is false; elsewhere just the index is
        // recorded.
        if (!this.player.m_9236_().f_46443_) {
            this.recomputeResult();
        }
    }

    public void m_38946_() {
        // Recomputing before the superclass call means an inventory change, such as losing an
        // ingredient, already shows in the output when that call runs.
        if (!this.player.m_9236_().f_46443_) {
            this.recomputeResult();
        }
        super.m_38946_();
    }

    private void recomputeResult() {
        ItemStack out = ItemStack.f_41583_;
        if (this.selectedTrade >= 0 && this.selectedTrade < GunRecipes.trades().size()) {
            GunRecipes.GunTrade trade = GunRecipes.trades().get(this.selectedTrade);
            // If any cost is short, out stays empty and the slot offers nothing to take.
            if (trade.canAfford(this.player)) {
                // A fresh copy each time, so the trade's stored result stack is never handed out.
                out = trade.createResult();
            }
        }
        this.resultHandler.setStackInSlot(0, out);
    }

    private void completeTrade() {
        if (this.player.m_9236_().f_46443_) return;
        if (this.selectedTrade >= 0 && this.selectedTrade < GunRecipes.trades().size()) {
            GunRecipes.GunTrade trade = GunRecipes.trades().get(this.selectedTrade);
            // consume rechecks affordability and removes nothing if the player falls short.
            trade.consume(this.player);
        }
        // Refills the output if the player can still afford the same trade, otherwise empties it.
        this.recomputeResult();
    }

    public boolean m_6875_(Player player) {
        // Always valid where f_46443_ is true; the block-at-position check happens only on the
        // other side.
        if (player.m_9236_().f_46443_) return true;
        return AbstractContainerMenu.m_38889_(ContainerLevelAccess.m_39289_(player.m_9236_(), this.pos), player, ModBlocks.GUN_CRAFTING_TABLE.get());
    }

    public void m_6877_(Player player) {
        super.m_6877_(player);
    }

    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        // Empty or missing slots move nothing.
        if (slot == null || !slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        if (index == RESULT_SLOT_INDEX) {
            // Output may go anywhere in menu indices 1–36; if nothing fits, the move is abandoned.
            if (!this.m_38903_(stack, PLAYER_INV_START, HOTBAR_START + 9, true)) {
                return ItemStack.f_41583_;
            }
            slot.m_40234_(stack, copy);
        } else if (index >= PLAYER_INV_START && index < HOTBAR_START) {
            // Main-inventory stacks go to the hotbar and hotbar stacks to the main inventory;
            // nothing is ever moved into the output slot.
            if (!this.m_38903_(stack, HOTBAR_START, HOTBAR_START + 9, false)) {
                return ItemStack.f_41583_;
            }
        } else if (index >= HOTBAR_START && index < HOTBAR_START + 9) {
            if (!this.m_38903_(stack, PLAYER_INV_START, HOTBAR_START, false)) {
                return ItemStack.f_41583_;
            }
        }

        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // An unchanged count means nothing moved, so empty is returned and m_142406_ is skipped,
        // which for the output means no trade is charged.
        if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
        // For the output slot this reaches completeTrade through ResultSlot, charging the costs
        // once per shift-move.
        slot.m_142406_(player, stack);
        return copy;
    }

    /**
     * Non-static so it can call the enclosing menu's completeTrade.
     */
    private class ResultSlot extends SlotItemHandler {
        ResultSlot(ItemStackHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        public boolean m_5857_(ItemStack stack) {
            // Rejects every stack so the output cannot be filled by hand.
            return false;
        }

        public void m_142406_(Player player, ItemStack stack) {
            super.m_142406_(player, stack);
            // Runs after the superclass handling, then charges the trade and refreshes the output.
            GunCraftingTableMenu.this.completeTrade();
        }
    }
}
