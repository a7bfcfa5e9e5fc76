// Stand-in for Minecraft 1.20.1's axis-aligned box (not the game).
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Box kept in min/max order as in the game; the segment clip here works by one slab test over the
 * three axes and reports through entry, a block-hit helper the game's box lacks.
 */
public class AABB {
    private static final Direction[] ENTRY_FACES =
            {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB m_82400_(double amount) {
        return new AABB(f_82288_ - amount, f_82289_ - amount, f_82290_ - amount,
                f_82291_ + amount, f_82292_ + amount, f_82293_ + amount);
    }

    /** Grows the box toward a movement, as a swept box. */
    public AABB m_82369_(Vec3 move) {
        return new AABB(Math.min(f_82288_, f_82288_ + move.f_82479_), Math.min(f_82289_, f_82289_ + move.f_82480_),
                Math.min(f_82290_, f_82290_ + move.f_82481_), Math.max(f_82291_, f_82291_ + move.f_82479_),
                Math.max(f_82292_, f_82292_ + move.f_82480_), Math.max(f_82293_, f_82293_ + move.f_82481_));
    }

    public boolean m_82381_(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_
                && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }

    public boolean m_82390_(Vec3 p) {
        return p.f_82479_ >= f_82288_ && p.f_82479_ < f_82291_ && p.f_82480_ >= f_82289_
                && p.f_82480_ < f_82292_ && p.f_82481_ >= f_82290_ && p.f_82481_ < f_82293_;
    }

    public Vec3 m_82399_() {
        return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
    }

    public double m_272282_(Vec3 p) {
        double dx = Math.max(Math.max(f_82288_ - p.f_82479_, p.f_82479_ - f_82291_), 0);
        double dy = Math.max(Math.max(f_82289_ - p.f_82480_, p.f_82480_ - f_82292_), 0);
        double dz = Math.max(Math.max(f_82290_ - p.f_82481_, p.f_82481_ - f_82293_), 0);
        return dx * dx + dy * dy + dz * dz;
    }

    /** The point where the segment from -> to enters this box; empty when it misses or starts inside. */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        BlockHitResult hit = entry(from, to, null);
        return hit == null ? Optional.empty() : Optional.of(hit.m_82450_());
    }

    /** The entry of the segment into this box as a hit on the given block, or null. */
    public BlockHitResult entry(Vec3 from, Vec3 to, BlockPos pos) {
        double[] lo = {f_82288_, f_82289_, f_82290_};
        double[] hi = {f_82291_, f_82292_, f_82293_};
        double[] origin = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double near = Double.NEGATIVE_INFINITY;
        double far = Double.POSITIVE_INFINITY;
        int face = -1;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (origin[axis] < lo[axis] || origin[axis] > hi[axis]) return null;
                continue;
            }
            double t1 = (lo[axis] - origin[axis]) / delta[axis];
            double t2 = (hi[axis] - origin[axis]) / delta[axis];
            if (Math.min(t1, t2) > near) {
                near = Math.min(t1, t2);
                face = axis * 2 + (delta[axis] < 0 ? 1 : 0);
            }
            far = Math.min(far, Math.max(t1, t2));
        }
        if (face < 0 || near > far || near < 0 || near > 1) return null;
        Vec3 at = from.m_82549_(new Vec3(delta[0], delta[1], delta[2]).m_82490_(near));
        return new BlockHitResult(at, ENTRY_FACES[face], pos, false);
    }
}
