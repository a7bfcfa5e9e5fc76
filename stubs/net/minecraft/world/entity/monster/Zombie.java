// Stand-in for Minecraft 1.20.1's zombie (not the game): a living target with no AI.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.eyeHeight = 1.74F;
    }

    public Zombie(Level level) {
        this(EntityType.f_20501_, level);
    }
}
