/*
 * Status effect that weakens seven combat and survival attributes by small fractions of their base
 * value, with no per-tick action. The constructor attaches every modifier, and the tick hook is
 * switched off.
 */
package com.britenia.maxims_core.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class BrokenBody extends MobEffect {

    private static final String MOD_ID = "maxims_core";

    /**
     * ADD_MULTIPLIED_BASE adds amount × base, so with 20 base max health the -0.003 modifier
     * removes 0.06, leaving 19.94, and a 4.0 base attack speed drops by 0.008 to 3.992. On an
     * entity whose base knockback resistance is 0, that modifier changes nothing. All amounts are
     * float literals widened to double, so they are close to but not exactly the stated fractions.
     */
    public BrokenBody(MobEffectCategory category, int color) {
        super(category, color);

        // 攻击速度降低 0.2%
        this.addAttributeModifier(
                Attributes.ATTACK_SPEED,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_attack_speed"),
                -2 * 0.001f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );

        // 移动速度降低 0.3%
        this.addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_movement_speed"),
                -0.003f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );

        // 护甲降低 0.3%
        this.addAttributeModifier(
                Attributes.ARMOR,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_armor"),
                -0.003f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );

        // 护甲韧性降低 0.3%
        this.addAttributeModifier(
                Attributes.ARMOR_TOUGHNESS,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_armor_toughness"),
                -0.003f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );

        // 被击退抗性降低 0.3%
        this.addAttributeModifier(
                Attributes.KNOCKBACK_RESISTANCE,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_knockback_resistance"),
                -0.003f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );

        // 生物攻击伤害降低 0.4%
        this.addAttributeModifier(
                Attributes.ATTACK_DAMAGE,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_damage"),
                -4 * 0.001f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );

        // 生物最大生命值降低 0.3%
        this.addAttributeModifier(
                Attributes.MAX_HEALTH,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "broken_body_health"),
                -0.003f,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );
    }

    // 无周期性效果
    @Override
    public boolean applyEffectTick(@NotNull LivingEntity entity, int amplifier) {
        // Reached only when shouldApplyEffectTickThisTick returns true, which it never does below,
        // so this body has no effect on ticking.
        return true;
    }

    /**
     * Ignores both duration and amplifier, so the answer is the same at every effect level and for
     * the whole time the effect lasts.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
        // 返回 true 表示每个tick都会应用 applyEffectTick；返回 false 则不应用
        return false;
    }
}
