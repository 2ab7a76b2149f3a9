/*
 * Defines an enchantment that, after its holder hits a living target whose last damage source has
 * "arrow" in its text, damages living entities in a box around that target. The box and the damage
 * both grow with the level. m_6081_ accepts any crossbow at once and otherwise falls back to the
 * same table check the stack performs.
 */
package com.britenia.maxims_core.enchantments;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Sputtering extends Enchantment {
    protected Sputtering(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    //魔法书可以被烙印
    public boolean isAllowedOnBooks() {
        return true;
    }

    public boolean m_6592_() {
        return true;
    }

    //附魔等级最低值为1
    public int m_44702_() {
        return 1;
    }

    //附魔等级最大值为5
    public int m_6586_() {
        return 5;
    }

    public boolean m_6081_(ItemStack stack) {
        if (stack.m_41720_() instanceof CrossbowItem) {
            return true;
        }
        return canApplyAtEnchantingTable(stack);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.canApplyAtEnchantingTable(this);
    }

    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (pTarget instanceof LivingEntity livingentity) {
            // The target's recorded damage source is read; when none is recorded the whole effect
            // is skipped.
            DamageSource damagesource = livingentity.m_21225_();
            if (damagesource != null) {
                Level level = livingentity.m_9236_();//获取世界
                // Horizontal half-width grows by 0.75 per level: level 1 gives 1.0, level 5 gives
                // 4.0.
                double radius = 0.25 + 0.75 * pLevel;  // 设置半径
                BlockPos posT = livingentity.m_20183_();  // 获取目标位置
                // The box is centred on the target's block position; its vertical half-height is
                // 0.8 + 0.1 per level, so 0.9 at level 1 and 1.3 at level 5.
                AABB area = new AABB(posT.m_123341_() - radius, posT.m_123342_() - (0.8 + 0.1 * pLevel), posT.m_123343_() - radius,
                        posT.m_123341_() + radius, posT.m_123342_() + (0.8 + 0.1 * pLevel), posT.m_123343_() + radius);
                List<Entity> list = level.m_45933_(pTarget, area);
                // The source is matched by a substring of its toString text, so any source whose
                // text contains "arrow" qualifies.
                if (damagesource.toString().contains("arrow")) {
                    for (Entity entity : list) {
                        // The attacker is skipped so the splash does not hit the holder; each
                        // other living entity takes 1.0 + 0.2 per level, e.g. 1.4 at level 2.
                        if (entity instanceof LivingEntity entity2 && entity != pAttacker) {
                            entity2.m_6469_(level.m_269111_().m_269264_(), 1.0f + 0.2f * pLevel);
                        }
                    }
                }
            }
        }
    }


}
