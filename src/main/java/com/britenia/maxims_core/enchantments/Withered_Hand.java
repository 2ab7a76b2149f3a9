/*
 * Defines an enchantment that, on each hit against a living target, may apply status effect
 * f_19615_, with chance, duration and amplifier all scaling with level. Its other methods return
 * fixed values or delegate table eligibility to the item stack.
 */
package com.britenia.maxims_core.enchantments;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class Withered_Hand extends Enchantment {
    protected Withered_Hand(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    //魔法书可以被烙印
    public boolean isAllowedOnBooks() {
        return true;
    }

    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    //附魔等级最低值为1
    public int m_44702_() {
        return 1;
    }

    //附魔等级最大值为4
    public int m_6586_() {
        return 4;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.canApplyAtEnchantingTable(this);
    }

    /**
     * Only this enchantment itself is refused; every other enchantment may share the item.
     */
    protected boolean m_5975_(Enchantment pEnch) {
        //不能与自身重复附魔
        return pEnch != this;
    }

    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (pTarget instanceof LivingEntity livingentity) {
            // Chance is 5% per level, so 20% at level 4; Math.random() returns values in [0, 1).
            if (Math.random() < 0.05 * pLevel) {
                // Duration is 200 + 100 per level ticks and the amplifier equals the level: level
                // 2 gives 400 ticks at amplifier 2.
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200 + pLevel * 100, pLevel));
            }
        }
    }
}
