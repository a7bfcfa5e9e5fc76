// Stand-in for Minecraft 1.20.1's damage sources (not the game).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps only the attacker; the game also keeps the direct entity and damage type.
 */
public class DamageSources {
    public DamageSource m_269075_(Player player) {
        return new DamageSource(player);
    }

    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) {
        return new DamageSource(owner);
    }

    public DamageSource m_269390_(Entity projectile, @Nullable Entity owner) {
        return new DamageSource(owner);
    }

    public DamageSource m_269104_(Entity source, @Nullable Entity owner) {
        return new DamageSource(owner);
    }

    public DamageSource m_269036_(@Nullable Entity source, @Nullable Entity attacker) {
        return new DamageSource(attacker);
    }
}
