/*
 * Status effect with no tick behaviour whose whole impact is three attribute modifiers set up in
 * the constructor: multiplicative cuts to movement speed and attack damage and a flat cut to the
 * mod's resistance-rate attribute.
 */
package com.britenia.maxims_core.effect;

import com.britenia.maxims_core.registry.AttributeRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class BloodPlague extends MobEffect {
    private static final String MOD_ID = "maxims_core";

    /**
     * ADD_MULTIPLIED_TOTAL scales the final value after other modifiers, so with 0.1 speed and no
     * others, -0.02 gives 0.1 × 0.98 = 0.098. The float literals are widened to double, so the
     * damage and resistance amounts are only close to -0.08 and -0.04.
     */
    public BloodPlague(MobEffectCategory category, int color) {
        super(category, color);

        // 移动速度降低 2%
        this.addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "blood_plague_movement_speed"),
                -2 * 0.01d,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );

        // 生物攻击伤害降低 8%
        this.addAttributeModifier(
                Attributes.ATTACK_DAMAGE,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "blood_plague_damage"),
                -4 * 0.02f,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );

        // 抗性率降低 4%
        this.addAttributeModifier(
                AttributeRegistry.RESISTANCE_RATE,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "blood_plague_resistance"),
                -2 * 0.02f,
                AttributeModifier.Operation.ADD_VALUE
        );
    }

    // 无周期性效果
    @Override
    public boolean applyEffectTick(@NotNull LivingEntity entity, int amplifier) {
        // Periodic ticks never reach this, because shouldApplyEffectTickThisTick always returns
        // false.
        return true;
    }

    // 控制 applyEffectTick 的触发频率
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // 从不触发
        return false;
    }
}
