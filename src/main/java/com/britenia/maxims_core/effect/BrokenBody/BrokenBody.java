/*
 * Defines a MobEffect subclass whose constructor calls m_19472_ seven times. Each call names an
 * attribute from Attributes, a fixed UUID string, a small negative amount and the MULTIPLY_BASE
 * operation. The UUIDs are static constants, so every instance of this effect passes the same
 * identifiers. The category and colour come from the caller.
 */
package com.britenia.maxims_core.effect.BrokenBody;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;

public class BrokenBody extends MobEffect {
    public BrokenBody (MobEffectCategory category, int color){
        super(category, color);
        // With MULTIPLY_BASE the result is base + base × amount, so an amount of -0.003 turns a
        // base of 20 into 20 + 20 × -0.003 = 19.94. The damage line uses -0.004 and this attack
        // speed line uses -0.002.
        this.m_19472_(Attributes.f_22283_,ATTACK_SPEED_MODIFIER_UUID.toString(),-0.002F, AttributeModifier.Operation.MULTIPLY_BASE);//攻击速度
        this.m_19472_(Attributes.f_22279_, MOVEMENT_SPEED_MODIFIER_UUID.toString(), -0.003F, AttributeModifier.Operation.MULTIPLY_BASE);//移动速度
        this.m_19472_(Attributes.f_22284_, ARMOR_MODIFIER_UUID.toString(), -0.003F, AttributeModifier.Operation.MULTIPLY_BASE);//盔甲
        this.m_19472_(Attributes.f_22285_, ARMOR_TOUGHNESS_MODIFIER_UUID.toString(), -0.003F, AttributeModifier.Operation.MULTIPLY_BASE);//盔甲韧性
        this.m_19472_(Attributes.f_22278_, KNOCKBACK_RESISTANCE_MODIFIER_UUID.toString(), -0.003F, AttributeModifier.Operation.MULTIPLY_BASE);//抗击退能力
        this.m_19472_(Attributes.f_22281_, DAMAGE_MODIFIER_UUID.toString(), -0.004F, AttributeModifier.Operation.MULTIPLY_BASE);//攻击力
        this.m_19472_(Attributes.f_22276_, HEALH_MODIFIER_UUID.toString(), -0.003F, AttributeModifier.Operation.MULTIPLY_BASE);//健康值
    }

    public void m_6742_(@NotNull LivingEntity livingEntity, int amplifier) {

    }

    public boolean m_6584_(int ticks, int amplifier) {
        return true;
    }
    /**
     * Static finals are set when the class initializes, before any constructor runs, so the
     * constructor above already sees these values.
     */
    public static final UUID ATTACK_SPEED_MODIFIER_UUID = UUID.fromString("8e11e656-badb-4a48-8a59-c6ac69a6a1a6");
    public static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("3e7d1f6f-642f-4c71-86a3-5bf5a7f078a5");
    public static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("5d6f1cd7-3e8f-4d46-a9fa-8059c94a38a1");
    public static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("d1a3e3a9-e3d3-4524-b6df-9edfa266b360");
    public static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("f4b1f7d0-2d7c-4e5c-9c7a-5a99e5cf7d");
    public static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("db9d548d-0789-5797-bf46-58bee506a4bd");
    public static final UUID HEALH_MODIFIER_UUID = UUID.fromString("082fb8fc-4388-b88b-21ef-3305e3281666");
}
