/*
 * A mob effect whose only work is done by three attribute modifiers attached in the constructor.
 * Nothing happens per tick: m_6742_ is empty. m_6584_ returns true for any duration and amplifier.
 */
package com.britenia.maxims_core.effect.Plague;

import com.britenia.maxims_core.api.registry.AttributeRegistry;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class BloodPlague extends MobEffect {
    /**
     * The string form of each UUID is used as the modifier id below. DAMAGE_MODIFIER_UUID is used
     * for two different attributes.
     */
    public static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("55f61803-901b-bbae-ecda-7ba76d536a01");
    public static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("c4e225da-0291-3617-f88e-baff0101a8e4");

    public BloodPlague(MobEffectCategory category, int color) {
        super(category, color);

        // MULTIPLY_TOTAL scales the attribute's final value by (1 + amount), so -0.02 takes off
        // 2%. For example, 0.1 becomes 0.098.
        m_19472_(Attributes.f_22279_, MOVEMENT_SPEED_MODIFIER_UUID.toString(), -0.02, AttributeModifier.Operation.MULTIPLY_TOTAL);
        m_19472_(Attributes.f_22281_, DAMAGE_MODIFIER_UUID.toString(), -0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // Unlike the two multiplicative modifiers above, this ADDITION modifier adds -0.04
        // straight to the registered damage_resistance attribute.
        m_19472_(AttributeRegistry.damage_resistance.get(), DAMAGE_MODIFIER_UUID.toString(), -0.04F, AttributeModifier.Operation.ADDITION);
    }

    public void m_6742_(@NotNull LivingEntity pLivingEntity, int amplifier) {
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

}
