/*
 * An enchantment that pulls a struck living target back toward the attacker when that target's
 * latest damage source reads as an arrow. m_7677_ computes a per-axis velocity from the
 * block-position gap, with a distance curve and a damped vertical part. The velocity is then
 * scaled by the level. m_6081_ also accepts any crossbow, on top of the enchanting-table check.
 */
package com.britenia.maxims_core.enchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class Attract extends Enchantment {
    protected Attract(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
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

    @Override
    public boolean m_6591_() {
        return true;
    }

    public int m_44702_() {
        return 1;
    }

    public int m_6586_() {
        return 2;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        // Any crossbow item qualifies outright. Every other stack falls back to
        // canApplyAtEnchantingTable, which this class does not override.
        if(pStack.m_41720_() instanceof CrossbowItem){
            return(true);
        }
        return (this.canApplyAtEnchantingTable(pStack));
    }

    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        // This stays null for non-living targets, so the velocity step at the end does nothing for
        // them.
        DamageSource target_source = null;
        if (pTarget instanceof LivingEntity living_target) {
            target_source = living_target.m_21225_();
        }

        BlockPos pos = pAttacker.m_20183_();
        BlockPos target_pos = pTarget.m_20183_();
        // These are integer block coordinates, taken as attacker minus target, so the vector
        // points from the target back toward the attacker.
        double dx = pos.m_123341_() - target_pos.m_123341_();
        double dy = pos.m_123342_() - target_pos.m_123342_();
        double dz = pos.m_123343_() - target_pos.m_123343_();
        double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2) + Math.pow(dz, 2));
        // When both entities share a block position, the method returns early, before any division
        // by distance.
        if (distance == 0) return;
        // pull strength falls off with distance
        double factor = (14 / (1 + 0.012 * distance + Math.pow(1.20, -1.20 * (0.5 * distance - 10))));
        // Dividing dx by distance makes it a unit share of the pull. For example, at distance 20
        // the power term is 1.2^0 = 1, so factor = 14 / (1 + 0.24 + 1), about 6.25. At distance 40
        // that term is about 0.112, so factor is about 14 / 1.59, roughly 8.8.
        double velX = ((factor * dx) / distance);
        double velY;
        // A height gap of one block or less gives no vertical pull. Larger gaps are divided by 1 +
        // distance^1.3 instead of distance, which keeps vertical speed small.
        if (dy <= 1 && dy >= -1) {
            velY = 0;
        } else {
            velY = (factor * dy) / (1 + Math.pow(distance, 1.3));
        }
        double velZ = ((factor * dz) / distance);
        // The velocity change is skipped whenever the target level's f_46443_ flag is true.
        if (!pTarget.m_9236_().f_46443_) {
            if (target_source != null) {
                // This matches on the source's toString text, so only sources whose string
                // contains "arrow" trigger the pull.
                if (target_source.toString().contains("arrow")) {
                    pTarget.m_20334_(0, 0, 0);
                    // The motion is first zeroed, then set to the computed components times pLevel
                    // * 0.5. Level 2 therefore passes the raw values, and level 1 passes half of
                    // them.
                    pTarget.m_20334_(velX * pLevel * 0.5, velY * pLevel * 0.5, velZ * pLevel * 0.5);
                }
            }
        }
    }
}
