/*
 * Draws a trade screen for GunCraftingTableMenu on the villager trade texture. It lists every
 * trade from GunRecipes.trades() as a row of cost icons, an arrow and a result icon. Seven fixed
 * TradeOfferButton slots sit over the rows, and scrollOff maps a slot to an absolute trade index
 * for drawing, scrolling, dragging and button presses alike. Pressing a slot records the trade in
 * shopItem, informs the menu and sends a SelectTradePacket. The wheel and scroll-bar dragging both
 * clamp scrollOff to 0..trades-7, and dragging only works after a press on the bar column.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client.screen;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunCraftingTableMenu;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunRecipes;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.ModNetwork;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.SelectTradePacket;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class GunCraftingTableScreen extends AbstractContainerScreen<GunCraftingTableMenu> {
    private static final ResourceLocation VILLAGER_LOCATION =
            new ResourceLocation("textures/gui/container/villager2.png");

    private static final int TEXTURE_WIDTH = 512;
    private static final int TEXTURE_HEIGHT = 256;

    /**
     * Seven rows are visible at once, and every scroll bound below is measured against this count.
     */
    private static final int NUMBER_OF_TRADE_BUTTONS = 7;
    private static final int SCROLLER_HEIGHT = 27;
    private static final int SCROLL_BAR_HEIGHT = 139;

    private static final int SCROLL_BAR_TOP_POS_Y = 18;
    private static final int SCROLL_BAR_START_X = 94;
    private static final Component TRADES_LABEL = Component.m_237115_("merchant.trades");

    /**
     * Absolute index of the chosen trade, or -1 for none; the row whose index equals it gets the
     * yellow highlight.
     */
    private int shopItem = -1;
    private int scrollOff;
    /**
     * Set by a press inside the scroll bar column and read by the drag handler; every new press
     * clears it first.
     */
    private boolean isDragging;

    private final TradeOfferButton[] tradeOfferButtons = new TradeOfferButton[NUMBER_OF_TRADE_BUTTONS];

    public GunCraftingTableScreen(GunCraftingTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 276;
        this.f_97730_ = 107;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Buttons start 18 px below the centred panel top and are 20 px apart, so the seventh
        // starts at top+138.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        int y = top + 16 + 2;

        for (int i = 0; i < NUMBER_OF_TRADE_BUTTONS; i++) {
            // Each button keeps its slot number i and resolves the trade when pressed, so slot 0
            // picks trade 3 when scrollOff is 3.
            tradeOfferButtons[i] = this.m_142416_(new TradeOfferButton(left + 5, y, i, btn -> {
                if (btn instanceof TradeOfferButton tradeButton) {
                    int index = tradeButton.getIndex() + scrollOff;
                    shopItem = index;
                    // The menu is told first, then the server gets the same absolute index
                    // together with a value read from the menu.
                    this.f_97732_.setSelectedTrade(index);
                    ModNetwork.sendToServer(new SelectTradePacket(this.f_97732_.f_38840_, index));
                }
            }));
            y += 20;
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        int titleWidth = this.f_96547_.m_92852_(this.f_96539_);
        // The title is centred on 49 plus half the panel width, which is 187 for the 276 px panel,
        // and the trades label is centred on x = 53.
        g.m_280614_(this.f_96547_, this.f_96539_, 49 + this.f_97726_ / 2 - titleWidth / 2, 6, 4210752, false);

        int tradesWidth = this.f_96547_.m_92852_(TRADES_LABEL);
        g.m_280614_(this.f_96547_, TRADES_LABEL, 5 - tradesWidth / 2 + 48, 6, 4210752, false);

        g.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int left = this.f_97735_;
        int top = this.f_97736_;
        g.m_280398_(VILLAGER_LOCATION, left, top, 0, 0, 0, this.f_97726_, this.f_97727_, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Both calls draw before the trade rows, so the rows and their overlays land on top of the
        // panel.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);

        List<GunRecipes.GunTrade> trades = GunRecipes.trades();
        if (trades.isEmpty()) {
            this.m_280072_(g, mouseX, mouseY);
            return;
        }

        int left = this.f_97735_;
        int top = this.f_97736_;
        // Rows start at top+19 and step 20 px, one pixel below the matching button.
        int y = top + 16 + 1;
        int x = left + 5 + 5;

        // 配方滚动条
        this.renderScroller(g, left, top, trades.size());

        // 渲染所有可见交易行
        int tradeIndex = 0;
        for (GunRecipes.GunTrade trade : trades) {
            // Off-screen trades are skipped only when scrolling is possible, and tradeIndex still
            // advances so it stays the absolute index compared with shopItem.
            if (canScroll(trades.size()) && (tradeIndex < scrollOff || tradeIndex >= NUMBER_OF_TRADE_BUTTONS + scrollOff)) {
                tradeIndex++;
                continue;
            }

            int rowY = y + 2;
            boolean affordable = trade.canAfford(this.f_96541_.f_91074_);

            this.renderTradeRow(g, x, rowY, trade, affordable, tradeIndex == shopItem);

            y += 20;
            tradeIndex++;
        }

        // tooltip 渲染
        for (TradeOfferButton button : tradeOfferButtons) {
            if (button.m_198029_()) {
                button.renderToolTip(g, mouseX, mouseY);
            }
            // The flag depends on the slot number alone, not scrollOff: with 3 trades slots 0 to 2
            // get true, and with 10 all seven do.
            button.f_93624_ = button.index < trades.size();
        }

        RenderSystem.enableDepthTest();
        this.m_280072_(g, mouseX, mouseY);
    }

    /**
     * 渲染一行交易
     * 动态调整物品 icon 大小，保证不溢出
     */
    private void renderTradeRow(GuiGraphics g, int x, int y, GunRecipes.GunTrade trade, boolean affordable, boolean selected) {
        // 选中
        if (selected) {
            // The highlight is drawn at depth 50, below the icons, which are translated to depth
            // 100.
            g.m_285795_(RenderType.m_286086_(), x + 1, y - 1, x + 90, y + 17, 50, 0x38FFFF55);
        }

        List<ItemStack> costs = trade.displayCosts();
        int n = costs.size();

        int s = 16; // 物品icon默认大小
        int avail = 80; // 允许的最大总像素宽度（不超过交易行）

        // Each cost plus the result takes s px plus a 1 px gap. Past 80 px the icons shrink: with
        // n=4, 85 > 80 gives s=(80-5)/5=15, and n=12 gives 5, which is raised to 6.
        int total = (n + 1) * s + (n + 1) * 1; // 每格物品+1像素间距
        if (total > avail) {
            s = Math.max(6, (avail - (n + 1)) / (n + 1)); // 保证不小于6
        }
        // Centres shrunken icons vertically: s=7 moves them down (16-7)/2=4 px.
        int iconY = y + (16 - s) / 2;
        int cx = x + 2;

        // 材料
        for (ItemStack cost : costs) {
            renderScaledItem(g, cost, cx, iconY, s);
            cx += s + 1;
        }

        // 箭头
        g.m_280398_(VILLAGER_LOCATION, cx + 1, y + 4, 0, 15, 171, 10, 9, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        // The 10 px arrow is drawn at cx+1, so adding 13 leaves 2 px before the result.
        cx += 13;

        // 结果
        renderScaledItem(g, trade.displayResult(this.f_96541_.f_91074_), cx, iconY, s);

        if (!affordable) {
            g.m_285795_(RenderType.m_286086_(), x + 1, y - 1, x + 90, y + 17, 100, 0x60000000);
        }
    }

    /**
     * 渲染缩放物品
     * @param g        渲染上下文
     * @param stack    物品
     * @param x        起始x
     * @param y        起始y
     * @param size     目标像素（一般16，最小6）
     */
    private void renderScaledItem(GuiGraphics g, ItemStack stack, int x, int y, int size) {
        if (stack.m_41619_()) return;
        g.m_280168_().m_85836_();
        // Translating before scaling keeps the top-left at (x, y) while the 16 px item shrinks
        // toward it; size 8 gives scale 0.5. The push and pop calls must stay paired.
        g.m_280168_().m_252880_(x, y, 100F); // z轴浮出
        float scale = size / 16f;
        g.m_280168_().m_85841_(scale, scale, 1f);
        g.m_280203_(stack, 0, 0);
        g.m_280370_(this.f_96547_, stack, 0, 0);
        g.m_280168_().m_85849_();
    }

    private void renderScroller(GuiGraphics g, int x, int y, int tradesSize) {
        // maxScroll is one above the largest scrollOff. With 10 trades: maxScroll=4,
        // travel=139-(27+104)=8, step=1+2+34=37, so offsets 0, 1 and 2 place the thumb at 0, 37
        // and 74, and offset 3 is pinned at 112.
        int maxScroll = tradesSize + 1 - NUMBER_OF_TRADE_BUTTONS;
        if (maxScroll > 1) {
            int scrollerTravel = SCROLL_BAR_HEIGHT - (SCROLLER_HEIGHT + (maxScroll - 1) * SCROLL_BAR_HEIGHT / maxScroll);
            int step = 1 + scrollerTravel / maxScroll + SCROLL_BAR_HEIGHT / maxScroll;
            int maxTravel = SCROLL_BAR_HEIGHT - SCROLLER_HEIGHT;
            int scrollerY = Math.min(maxTravel, scrollOff * step);
            if (scrollOff == maxScroll - 1) scrollerY = maxTravel;
            g.m_280398_(VILLAGER_LOCATION, x + SCROLL_BAR_START_X, y + SCROLL_BAR_TOP_POS_Y + scrollerY, 0, 0, 199, 6, SCROLLER_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        } else {
            g.m_280398_(VILLAGER_LOCATION, x + SCROLL_BAR_START_X, y + SCROLL_BAR_TOP_POS_Y, 0, 6, 199, 6, SCROLLER_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        }
    }

    private boolean canScroll(int tradesSize) {
        return tradesSize > NUMBER_OF_TRADE_BUTTONS;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int tradeCount = GunRecipes.trades().size();
        if (canScroll(tradeCount)) {
            int maxOffset = tradeCount - NUMBER_OF_TRADE_BUTTONS;
            // The delta is subtracted, so a positive delta moves toward earlier trades. The cast
            // truncates, so from scrollOff 2 a delta of 0.5 still gives 1.
            this.scrollOff = Mth.m_14045_((int)(this.scrollOff - delta), 0, maxOffset);
        }
        return true;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        int tradeCount = GunRecipes.trades().size();
        if (this.isDragging) {
            int top = this.f_97736_ + SCROLL_BAR_TOP_POS_Y;
            int bottom = top + SCROLL_BAR_HEIGHT;
            int maxOffset = tradeCount - NUMBER_OF_TRADE_BUTTONS;
            // Maps the cursor, centred on the 27 px thumb, over 112 px of travel to 0..1, then
            // scales it and rounds with +0.5. With maxOffset 3, a cursor 56 px in gives
            // 0.5*3+0.5=2.
            float progress = ((float)mouseY - top - SCROLLER_HEIGHT / 2f) / (bottom - top - SCROLLER_HEIGHT);
            progress = progress * maxOffset + 0.5F;
            this.scrollOff = Mth.m_14045_((int)progress, 0, maxOffset);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        this.isDragging = false;
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        if (this.canScroll(GunRecipes.trades().size())) {
            // The hit box is the 6 px bar column, and the press still reaches super so buttons and
            // slots receive it.
            if (mouseX > left + SCROLL_BAR_START_X && mouseX < left + SCROLL_BAR_START_X + 6 && mouseY > top + SCROLL_BAR_TOP_POS_Y && mouseY <= top + SCROLL_BAR_TOP_POS_Y + SCROLL_BAR_HEIGHT + 1) {
                this.isDragging = true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    // 交易按钮
    private class TradeOfferButton extends Button {
        final int index;

        public TradeOfferButton(int x, int y, int index, OnPress onPress) {
            super(x, y, 88, 20, CommonComponents.f_237098_, onPress, f_252438_);
            this.index = index;
            this.f_93624_ = false;
        }

        public int getIndex() {
            return index;
        }

        public void renderToolTip(GuiGraphics g, int mouseX, int mouseY) {
            if (this.f_93622_) {
                // Shows the result name in white, then one count-and-name line per cost using the
                // first item its ingredient lists, skipping ingredients that list none.
                int tradeIndex = index + scrollOff;
                List<GunRecipes.GunTrade> trades = GunRecipes.trades();
                if (tradeIndex < trades.size()) {
                    GunRecipes.GunTrade trade = trades.get(tradeIndex);
                    List<Component> lines = new ArrayList<>();
                    lines.add(trade.result.m_41786_().m_6881_().m_130940_(ChatFormatting.WHITE));
                    for (GunRecipes.Cost cost : trade.costs) {
                        ItemStack[] list = cost.ingredient().m_43908_();
                        if (list.length > 0) {
                            lines.add(Component.m_237113_(cost.count() + "x ").m_7220_(list[0].m_41786_().m_6881_().m_130940_(ChatFormatting.GRAY)));
                        }
                    }
                    g.m_280677_(GunCraftingTableScreen.this.f_96547_, lines, Optional.empty(), mouseX, mouseY);
                }
            }
        }
    }
}
