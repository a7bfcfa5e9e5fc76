/*
 * Client-side event handlers sit in two nested subscribers. ModBus registers entity renderers and
 * binds the crafting table screen at setup. ForgeBus zooms the view and draws a spyglass mask
 * while a scoped GunItem is in use, and drives FloatingDamageRenderer. onGui also requires the
 * option check on mc.f_91066_, so the zoom can apply without the mask.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client;

import cn.lanvovik.guns_in_bloxd_mod_1787803632.client.screen.GunCraftingTableScreen;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.item.GunItem;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModEntities;
import cn.lanvovik.guns_in_bloxd_mod_1787803632.registry.ModMenuTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientEvents {

    @Mod.EventBusSubscriber(modid = "guns_in_bloxd_mod_1787803632", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBus {

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.BULLET.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.STICKY_BOMB.get(), ThrownItemRenderer::new);
            // The cannonball uses the same renderer with a 5.0 scale argument and a false flag,
            // instead of the default constructor the others use.
            event.registerEntityRenderer(ModEntities.LOOSE_CANNONBALL.get(), ctx -> new ThrownItemRenderer<>(ctx, 5.0F, false));
            event.registerEntityRenderer(ModEntities.GRENADE.get(), ThrownItemRenderer::new);
            // Both orb types share OrbRenderer, so FORCE_OF_NATURE_ORB's entities must be
            // LightOrbEntity instances for this to type-check.
            event.registerEntityRenderer(ModEntities.LIGHT_ORB.get(), OrbRenderer::new);
            event.registerEntityRenderer(ModEntities.FORCE_OF_NATURE_ORB.get(), OrbRenderer::new);
            event.registerEntityRenderer(ModEntities.HOMING_ARROW.get(), HomingArrowRenderer::new);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the screen binding to the main thread instead of the parallel
            // setup thread.
            event.enqueueWork(() ->
                MenuScreens.m_96206_(ModMenuTypes.GUN_CRAFTING_TABLE.get(), GunCraftingTableScreen::new)
            );
        }
    }

    @Mod.EventBusSubscriber(modid = "guns_in_bloxd_mod_1787803632", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBus {

        private static final ResourceLocation SPYGLASS_SCOPE_LOCATION = new ResourceLocation("textures/misc/spyglass_scope.png");

        @SubscribeEvent
        public static void onFov(ViewportEvent.ComputeFov event) {
            Entity cam = event.getCamera().m_90592_();
            if (cam instanceof Player player && player.m_6117_()) {
                ItemStack stack = player.m_21211_();
                if (stack.m_41720_() instanceof GunItem gun && gun.getData().hasScope()) {
                    // The FOV already computed is scaled, so 70 becomes 7, a tenfold zoom.
                    event.setFOV(event.getFOV() * 0.1);
                }
            }
        }

        /**
         * 绘制原版窥镜遮罩。
         */
        @SubscribeEvent
        public static void onGui(RenderGuiEvent.Post event) {
            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91074_;

            if (player == null || !player.m_6117_() || !mc.f_91066_.m_92176_().m_90612_()) {
                return;
            }

            ItemStack stack = player.m_21211_();
            if (!(stack.m_41720_() instanceof GunItem gun) || !gun.getData().hasScope()) {
                return;
            }

            GuiGraphics g = event.getGuiGraphics();
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();
            float baseScale = Math.min(w, h);
            // baseScale is the shorter side, so one ratio is exactly 1 and the other is at least
            // 1, and scale is always 1.125. For a 1920 by 1080 window the square is 1215 wide,
            // with x at 352 and y at -67, so it overhangs the top and bottom.
            float scale = Math.min(w / baseScale, h / baseScale) * 1.125F;
            int scopeW = Mth.m_14143_(baseScale * scale);
            int scopeH = Mth.m_14143_(baseScale * scale);
            int scopeX = (w - scopeW) / 2;
            int scopeY = (h - scopeH) / 2;

            // The texture size passed equals the drawn size, so the whole image is stretched over
            // the square.
            g.m_280398_(SPYGLASS_SCOPE_LOCATION, scopeX, scopeY, -90, 0.0F, 0.0F, scopeW, scopeH, scopeW, scopeH);
            // Opaque black fills cover the areas below, above, left and right of the square. When
            // the square overhangs, the above and below fills have no area.
            g.m_285795_(RenderType.m_286086_(), 0, scopeY + scopeH, w, h, -90, 0xFF000000);
            g.m_285795_(RenderType.m_286086_(), 0, 0, w, scopeY, -90, 0xFF000000);
            g.m_285795_(RenderType.m_286086_(), 0, scopeY, scopeX, scopeY + scopeH, -90, 0xFF000000);
            g.m_285795_(RenderType.m_286086_(), scopeX + scopeW, scopeY, w, scopeY + scopeH, -90, 0xFF000000);
        }

        // ---- 浮空伤害数字 ----

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Ageing only in the END phase counts each tick once, which keeps MAX_AGE a number of
            // ticks.
            if (event.phase == TickEvent.Phase.END) {
                FloatingDamageRenderer.tick();
            }
        }

        @SubscribeEvent
        public static void onRenderLevel(RenderLevelStageEvent event) {
            // Drawing at this single stage runs once per frame, after entities are drawn.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
                FloatingDamageRenderer.render(event);
            }
        }
    }
}
