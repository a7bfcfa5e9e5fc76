/*
 * Short-lived damage numbers are kept per entity id in a static map. add appends a hit, tick ages
 * and expires hits, and render draws each hit as world-space text above its entity, fading and
 * rising as it ages. All state lives in ENTRIES, shared across these calls.
 */
package cn.lanvovik.guns_in_bloxd_mod_1787803632.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderLevelStageEvent;

/**
 * 在被命中实体头顶渲染浮空伤害数字。
 */
public class FloatingDamageRenderer {

    private static final int MAX_AGE = 30; // 1.5 秒
    /**
     * Each list holds one entity's hits in insertion order, and tick never leaves an empty list
     * behind.
     */
    private static final Map<Integer, List<Entry>> ENTRIES = new HashMap<>();

    private static class Entry {
        final float damage;
        final boolean head;
        int age;
        Entry(float damage, boolean head) { this.damage = damage; this.head = head; }
    }

    private FloatingDamageRenderer() {}

    public static void add(int entityId, float damage, boolean head) {
        ENTRIES.computeIfAbsent(entityId, k -> new ArrayList<>())
                .add(new Entry(damage, head));
    }

    public static void tick() {
        if (ENTRIES.isEmpty()) return;
        for (List<Entry> list : ENTRIES.values()) {
            for (Entry e : list) e.age++;
            list.removeIf(e -> e.age >= MAX_AGE);
        }
        // Dropping empty lists keeps the isEmpty shortcuts in tick and render useful.
        ENTRIES.entrySet().removeIf(e -> e.getValue().isEmpty());
    }

    public static void render(RenderLevelStageEvent event) {
        if (ENTRIES.isEmpty()) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffer = MultiBufferSource.m_109898_(
                Tesselator.m_85913_().m_85915_());

        for (Map.Entry<Integer, List<Entry>> entry : ENTRIES.entrySet()) {
            Entity entity = level.m_6815_(entry.getKey());
            // An id not found in the level is skipped but kept, and its hits still expire in tick.
            if (entity == null) continue;
            int i = 0;
            for (Entry e : entry.getValue()) {
                // At age 15, fade is 0.5 and alpha is 127. Hits are removed at age 30, before
                // alpha reaches 0.
                float fade = 1.0F - e.age / (float) MAX_AGE;
                int alpha = Math.max(0, Math.min(255, (int) (fade * 255.0F)));
                int color = (alpha << 24) | (e.head ? 0xFF3333 : 0xFFFFFF);
                // Each later hit sits 0.22 higher and all hits rise 0.06 per tick. For example,
                // the second hit at age 10 is 0.35 + 0.22 + 0.6 = 1.17 above the base height sum.
                double y = entity.m_20186_() + entity.m_20206_() + 0.35 + i * 0.22 + e.age * 0.06;
                DebugRenderer.m_269569_(pose, buffer, format(e.damage), entity.m_20185_(), y, entity.m_20189_(), color, 0.035F);
                i++;
            }
        }
        buffer.m_109911_();
    }

    private static String format(float d) {
        // Whole values print without decimals, so 6.0 prints as 6. Infinity equals its own floor,
        // so without this check it would cast to Integer.MAX_VALUE.
        if (d == Math.floor(d) && !Float.isInfinite(d)) {
            return String.valueOf((int) d);
        }
        return String.format("%.1f", d);
    }
}
