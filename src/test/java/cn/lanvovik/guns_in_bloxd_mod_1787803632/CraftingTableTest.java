/*
 * Tests the gun crafting table and the gun resource box through a TestWorld that holds both a
 * server player and a client. The table is placed at POS and used by the server player, which
 * opens the server menu and then the client screen; clicks on that screen are positions offset
 * from LEFT and TOP. Trades come from GunRecipes.trades(), where index 0 is the M1911, paid from
 * the player's inventory, and m1911Costs fills slots 0 to 3 with exactly that price. In the menu,
 * slot 0 is the result, slots 1 to 27 are inventory slots 9 to 35 and slots 28 to 36 are inventory
 * slots 0 to 8.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.screen.GunCraftingTableScreen;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunCraftingTableMenu;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.menu.GunRecipes;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.ModNetwork;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.network.SelectTradePacket;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModBlocks;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CraftingTableTest {
    /**
     * The distance checks below move the player along z away from this z of 2.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 2);
    /**
     * Added to every click and mouse position; in integer math (427 - 276) / 2 is 75 and (240 -
     * 166) / 2 is 37.
     */
    private static final int LEFT = (427 - 276) / 2;
    private static final int TOP = (240 - 166) / 2;

    private static Item vanilla(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }

    /**
     * Places the block's default state at POS, then uses it as the server player with the main
     * hand and a hit on the top face at the block's center.
     */
    private static void useBlock(TestWorld world, Block block) {
        world.level.m_46597_(POS, block.m_49966_());
        world.level.m_8055_(POS).m_60664_(world.level, world.player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
    }

    /**
     * Casts the client's current screen, so a use that opened anything else fails with a
     * ClassCastException.
     */
    private static GunCraftingTableScreen openTable(TestWorld world) {
        useBlock(world, ModBlocks.GUN_CRAFTING_TABLE.get());
        return (GunCraftingTableScreen) world.mc.f_91080_;
    }

    /** The M1911's costs: 20 planks as 16 oak and 4 spruce, 2 iron ingots, 2 glass. */
    private static void m1911Costs(Inventory inventory) {
        // Paying is checked by these four slots being empty afterwards, so the costs must stay in
        // slots 0 to 3.
        inventory.m_6836_(0, new ItemStack(Items.f_42647_, 16));
        inventory.m_6836_(1, new ItemStack(vanilla("spruce_planks"), 4));
        inventory.m_6836_(2, new ItemStack(Items.f_42416_, 2));
        inventory.m_6836_(3, new ItemStack(Items.f_41904_, 2));
    }

    /**
     * Both GuiGraphics arguments are null because only the drawn list is read back.
     */
    private static GuiGraphics render(GunCraftingTableScreen screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(null, null);
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    private static long fills(GuiGraphics graphics, int color) {
        return graphics.drawn.stream().filter(d -> d.kind().equals("fill") && d.color() == color).count();
    }

    /**
     * Clicks the visible row at y TOP + 19 + 20 * slot; slot counts rows on screen, not trade
     * indexes, which differ once the list is scrolled.
     */
    private static void pressTradeButton(GunCraftingTableScreen screen, int slot) {
        render(screen, 0, 0);
        screen.m_6375_(LEFT + 6, TOP + 19 + 20 * slot, 0);
    }

    @Test
    void usingThePlacedTableOpensTheMenuOnTheServerAndItsScreenOnTheClient() {
        TestWorld world = new TestWorld();
        GunCraftingTableScreen screen = openTable(world);
        GunCraftingTableMenu server = (GunCraftingTableMenu) world.player.f_36096_;
        GunCraftingTableMenu client = screen.m_6262_();
        // The two menus are separate objects sharing one container id, and slot 1 of the client
        // menu belongs to the client player's inventory.
        assertNotSame(server, client);
        assertSame(client, world.mc.f_91074_.f_36096_);
        assertEquals(server.f_38840_, client.f_38840_);
        assertSame(world.mc.f_91074_.m_150109_(), client.f_38839_.get(1).f_40218_);
    }

    @Test
    void aTradeButtonSelectsTheTradeOnBothSidesAndTheResultShowsOnlyWhileAffordable() {
        TestWorld world = new TestWorld();
        GunCraftingTableScreen screen = openTable(world);
        GunCraftingTableMenu server = (GunCraftingTableMenu) world.player.f_36096_;
        pressTradeButton(screen, 0);
        assertEquals(0, screen.m_6262_().getSelectedTrade());
        assertEquals(0, server.getSelectedTrade());
        // With a trade selected but no materials, the result slot stays empty.
        assertTrue(server.f_38839_.get(0).m_7993_().m_41619_());
        m1911Costs(world.player.m_150109_());
        // One glass instead of two keeps the result empty after a tick; with two, the M1911
        // appears on both sides, so the result is recomputed on tick and reaches the client.
        world.player.m_150109_().m_6836_(3, new ItemStack(Items.f_41904_, 1));
        world.tick(1);
        assertTrue(server.f_38839_.get(0).m_7993_().m_41619_());
        world.player.m_150109_().m_6836_(3, new ItemStack(Items.f_41904_, 2));
        world.tick(1);
        assertEquals(ModItems.M1911.get(), server.f_38839_.get(0).m_7993_().m_41720_());
        assertEquals(ModItems.M1911.get(), screen.m_6262_().f_38839_.get(0).m_7993_().m_41720_());

        // A packet carrying a container id one higher than the open menu's is ignored and the
        // selection stays 0.
        ModNetwork.sendToServer(new SelectTradePacket(server.f_38840_ + 1, 5));
        assertEquals(0, server.getSelectedTrade());
        // With 23 trades, index 23 is the first one out of range; it resets the selection to -1
        // and empties the result.
        server.setSelectedTrade(GunRecipes.trades().size());
        assertEquals(-1, server.getSelectedTrade());
        assertTrue(server.f_38839_.get(0).m_7993_().m_41619_());
    }

    @Test
    void takingTheResultPaysInSlotOrderAndShiftClicksMoveBetweenInventoryAndHotbar() {
        TestWorld world = new TestWorld();
        openTable(world);
        GunCraftingTableMenu menu = (GunCraftingTableMenu) world.player.f_36096_;
        Inventory inventory = world.player.m_150109_();
        m1911Costs(inventory);
        menu.setSelectedTrade(0);
        // A pickup on slot 0 puts the gun on the cursor with an empty magazine and pays everything
        // from slots 0 to 3.
        menu.m_150399_(0, 0, ClickType.PICKUP, world.player);
        ItemStack bought = menu.m_142621_();
        assertEquals(ModItems.M1911.get(), bought.m_41720_());
        assertEquals(0, ((GunItem) ModItems.M1911.get()).getAmmo(bought));
        for (int slot = 0; slot < 4; slot++) assertTrue(inventory.m_8020_(slot).m_41619_());
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
        // Menu slot 28 + 5 is inventory slot 5, where the cursor's gun is dropped.
        menu.m_150399_(28 + 5, 0, ClickType.PICKUP, world.player);
        assertEquals(ModItems.M1911.get(), inventory.m_8020_(5).m_41720_());

        m1911Costs(inventory);
        // An extra iron ingot in slot 4 is left with its one item, because payment takes from the
        // earlier slots first; the shift-clicked result lands in slot 8 rather than the first free
        // slot.
        inventory.m_6836_(4, new ItemStack(Items.f_42416_, 1));
        world.tick(1);
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, world.player);
        assertEquals(ModItems.M1911.get(), inventory.m_8020_(8).m_41720_());
        assertEquals(1, inventory.m_8020_(4).m_41613_());
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());

        inventory.m_6836_(9, new ItemStack(Items.f_42415_, 10));
        // Shift-clicking menu slot 1, which is inventory slot 9, moves the diamonds to inventory
        // slot 0, and shift-clicking menu slot 28 moves them back to slot 9 with all 10.
        menu.m_150399_(1, 0, ClickType.QUICK_MOVE, world.player);
        assertEquals(Items.f_42415_, inventory.m_8020_(0).m_41720_());
        menu.m_150399_(28, 0, ClickType.QUICK_MOVE, world.player);
        assertEquals(10, inventory.m_8020_(9).m_41613_());
    }

    @Test
    void walkingAwayFromTheTableOrRemovingItClosesTheMenuAndItsScreen() {
        TestWorld world = new TestWorld();
        openTable(world);
        // Eight blocks from POS keeps the menu open and 16.5 closes it on both sides, so the
        // distance limit lies between the two.
        world.player.m_6034_(0, 0, 2 + 8);
        world.tick(3);
        assertTrue(world.player.f_36096_ instanceof GunCraftingTableMenu);
        world.player.m_6034_(0, 0, 2 + 16.5);
        world.tick(3);
        assertNull(world.player.f_36096_);
        assertNull(world.mc.f_91074_.f_36096_);
        assertNull(world.mc.f_91080_);

        world.player.m_6034_(0, 0, 0);
        openTable(world);
        // Removing the block closes the menu and the screen within one tick.
        world.level.m_7471_(POS, false);
        world.tick(1);
        assertNull(world.player.f_36096_);
        assertNull(world.mc.f_91080_);
    }

    @Test
    void theTradeScreenDrawsSevenRowsScrollsAndShowsWhatATradeCosts() {
        TestWorld world = new TestWorld();
        GunCraftingTableScreen screen = openTable(world);
        assertEquals(23, GunRecipes.trades().size());
        GuiGraphics first = render(screen, 0, 0);
        // With nothing affordable, all seven visible rows get the 0x60000000 background; once
        // trade 0 is affordable and selected, one row switches to 0x38FFFF55, leaving six.
        assertEquals(7, fills(first, 0x60000000));
        assertTrue(first.drawn.stream().anyMatch(d -> d.subject() instanceof ItemStack s && s.m_41720_() == ModItems.M1911.get()));
        m1911Costs(world.player.m_150109_());
        world.tick(1);
        pressTradeButton(screen, 0);
        GuiGraphics affordable = render(screen, 0, 0);
        assertEquals(6, fills(affordable, 0x60000000));
        assertEquals(1, fills(affordable, 0x38FFFF55));

        // Scrolling by -100 reaches the end, where row 6 shows trade 22, the last index; scrolling
        // by 100 returns to trade 0 on top.
        screen.m_6050_(0, 0, -100);
        pressTradeButton(screen, 6);
        assertEquals(22, screen.m_6262_().getSelectedTrade());
        screen.m_6050_(0, 0, 100);
        pressTradeButton(screen, 0);
        assertEquals(0, screen.m_6262_().getSelectedTrade());
        // A press at x LEFT + 97 followed by a drag to y TOP + 87.5 leaves trade 8 in the top row.
        screen.m_6375_(LEFT + 97, TOP + 100, 0);
        screen.m_7979_(LEFT + 97, TOP + 18 + 13.5 + 56, 0, 0, 0);
        pressTradeButton(screen, 0);
        assertEquals(8, screen.m_6262_().getSelectedTrade());

        screen.m_6050_(0, 0, 100);
        render(screen, LEFT + 6, TOP + 19);
        // The screen is drawn twice with the mouse over the first row, and the tooltip from the
        // second draw is read.
        List<?> lines = (List<?>) render(screen, LEFT + 6, TOP + 19).drawn.stream()
                .filter(d -> d.kind().equals("tooltip")).findFirst().orElseThrow().subject();
        // Four lines: the gun's name and its three costs; the planks show as a single 20x
        // oak_planks line even though the inventory pays with oak and spruce.
        assertEquals(4, lines.size());
        assertEquals("item." + GunsInBloxdMod.MOD_ID + ".m1911", ((Component) lines.get(0)).getString());
        assertEquals("20x item.minecraft.oak_planks", ((Component) lines.get(1)).getString());
    }

    @Test
    void theResourceBoxDropsARandomGunFromItsPoolWhenUsedOrBroken() {
        TestWorld world = new TestWorld();
        Set<Item> drops = new HashSet<>();
        // Each of the 400 uses must turn the box into air, and each must leave exactly one dropped
        // item.
        for (int i = 0; i < 400; i++) {
            useBlock(world, ModBlocks.GUN_RESOURCE_BOX.get());
            assertTrue(world.level.m_8055_(POS).m_60795_());
        }
        for (ItemEntity drop : world.all(ItemEntity.class)) drops.add(drop.m_32055_().m_41720_());
        assertEquals(400, world.all(ItemEntity.class).size());
        // Across the 400 drops, 48 different guns appear and none is the minigun or the one-shot
        // pistol.
        assertEquals(48, drops.size());
        assertTrue(drops.stream().allMatch(item -> item instanceof GunItem));
        assertFalse(drops.contains(ModItems.MINIGUN.get()) || drops.contains(ModItems.ONE_SHOT_PISTOL.get()));

        TestWorld breaking = new TestWorld();
        Block box = ModBlocks.GUN_RESOURCE_BOX.get();
        breaking.level.m_46597_(POS, box.m_49966_());
        // Breaking the box as the player also drops a gun, adds one to that block's stat and costs
        // 0.005 exhaustion.
        assertTrue(breaking.player.f_8941_.m_9280_(POS));
        assertTrue(breaking.all(ItemEntity.class).get(0).m_32055_().m_41720_() instanceof GunItem);
        assertEquals(1, breaking.player.m_8951_().m_13015_(Stats.f_12949_.m_12902_(box)));
        assertEquals(0.005F, breaking.player.m_36324_().m_150380_());
    }

    @Test
    void anyPlanksAndAnyTrimTemplatePayTagCosts() {
        TestWorld world = new TestWorld();
        Inventory inventory = world.player.m_150109_();
        // Trade 19 must be the military helmet for the checks below to test its costs.
        GunRecipes.GunTrade helmet = GunRecipes.trades().get(19);
        assertEquals(ModItems.MILITARY_HELMET.get(), helmet.result.m_41720_());
        inventory.m_6836_(0, new ItemStack(Items.f_42480_));
        inventory.m_6836_(1, new ItemStack(Items.f_42517_));
        // The items in slots 0 and 1 alone do not pay for the helmet.
        assertFalse(helmet.canAfford(world.player));
        // Either trim template in slot 2 makes the trade affordable, and paying empties slots 0
        // and 2, so any item under the template tag pays that cost.
        for (String template : List.of("sentry_armor_trim_smithing_template", "dune_armor_trim_smithing_template")) {
            inventory.m_6836_(0, new ItemStack(Items.f_42480_));
            inventory.m_6836_(2, new ItemStack(vanilla(template)));
            assertTrue(helmet.canAfford(world.player));
            helmet.consume(world.player);
            assertTrue(inventory.m_8020_(0).m_41619_() && inventory.m_8020_(2).m_41619_());
        }
    }
}
