// Stand-in for Minecraft 1.20.1's projectile helpers (not the game): what a projectile meets on this
// tick's path, the first solid block or the nearest entity it may hit before that block.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    /** The hit on the path from the projectile's position along its motion, or null for none. */
    @Nullable
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
        Level level = projectile.m_9236_();
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(projectile.m_20184_());
        HitResult hit = firstBlock(level, from, to);
        if (hit != null) to = hit.m_82450_();
        double nearest = from.m_82554_(to);
        AABB swept = projectile.m_20191_().m_82369_(projectile.m_20184_()).m_82400_(1.0);
        for (Entity entity : level.m_45976_(Entity.class, swept)) {
            if (entity == projectile || !canHit.test(entity)) continue;
            AABB box = entity.m_20191_().m_82400_(0.3);
            Vec3 at = box.m_82390_(from) ? from : box.m_82371_(from, to).orElse(null);
            if (at != null && from.m_82554_(at) <= nearest) {
                nearest = from.m_82554_(at);
                hit = new EntityHitResult(entity, at);
            }
        }
        // Gives null when nothing is met, unlike the game, which returns a hit result of type
        // MISS.
        return hit;
    }

    @Nullable
    private static BlockHitResult firstBlock(Level level, Vec3 from, Vec3 to) {
        BlockHitResult best = null;
        for (int x = (int) Math.floor(Math.min(from.f_82479_, to.f_82479_)); x <= Math.floor(Math.max(from.f_82479_, to.f_82479_)); x++) {
            for (int y = (int) Math.floor(Math.min(from.f_82480_, to.f_82480_)); y <= Math.floor(Math.max(from.f_82480_, to.f_82480_)); y++) {
                for (int z = (int) Math.floor(Math.min(from.f_82481_, to.f_82481_)); z <= Math.floor(Math.max(from.f_82481_, to.f_82481_)); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // Treats any block that is not air as a full cube, where the game traces the
                    // collision shapes of blocks.
                    if (level.m_8055_(pos).m_60795_()) continue;
                    BlockHitResult hit = new AABB(pos).entry(from, to, pos);
                    if (hit != null && (best == null || from.m_82554_(hit.m_82450_()) < from.m_82554_(best.m_82450_()))) {
                        best = hit;
                    }
                }
            }
        }
        return best;
    }
}
