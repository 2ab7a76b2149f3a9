// Stand-in for Minecraft 1.21.1's Mob, not the real thing: a living entity the game spawns.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
