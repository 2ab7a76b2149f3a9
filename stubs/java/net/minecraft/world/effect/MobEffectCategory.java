// Stand-in for Minecraft 1.21.1's MobEffectCategory, not the real thing.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
