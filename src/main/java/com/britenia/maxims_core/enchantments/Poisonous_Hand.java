/*
 * An enchantment whose m_7677_ gives a living target a chance of the f_19614_ effect. The chance,
 * duration and amplifier all grow with the level. Non-living targets get nothing.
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

public class Poisonous_Hand extends Enchantment {
    protected Poisonous_Hand(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    public boolean m_6594_() {
        return true;
    }

    public int m_44702_() {
        return 1;
    }

    public int m_6586_() {
        return 4;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack pStack) {
        return pStack.canApplyAtEnchantingTable(this);
    }

    protected boolean m_5975_(Enchantment pOther) {
        return pOther != this;
    }

    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (pTarget instanceof LivingEntity target) {
            // The chance is 0.05 * pLevel, so level 1 gives 5% and level 4 gives 20%.
            if (Math.random() < 0.05 * pLevel) {
                // The duration is 100 + 80 * level ticks and the amplifier is (level + 1) / 2 in
                // integer division. Level 1 gives 180 and 1, level 2 gives 260 and 1, level 3
                // gives 340 and 2, and level 4 gives 420 and 2.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100 + (pLevel * 80), ((pLevel + 1) / 2)));
            }
        }
    }
}
