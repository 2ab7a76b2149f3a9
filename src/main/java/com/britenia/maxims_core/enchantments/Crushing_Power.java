/*
 * An enchantment that gives a chance-based bonus strike. m_7677_ takes a base damage from the held
 * sword, axe or digger and adds a share of the weapon's maximum durability. It hits the target for
 * the sum, then spends that extra share on the weapon. m_5975_ rules out Enchantments.f_44977_ and
 * a second copy of itself.
 */
package com.britenia.maxims_core.enchantments;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class Crushing_Power extends Enchantment {
    protected Crushing_Power(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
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
        return false;
    }

    public int m_44702_() {
        return 1;
    }

    public int m_6586_(){
        return 5;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack pStack) {
        return pStack.canApplyAtEnchantingTable(this);
    }

    protected boolean m_5975_(Enchantment pOther) {
        return pOther != Enchantments.f_44977_ && pOther != this;
    }

    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        Level level = pTarget.m_9236_();
        ItemStack weapon = pAttacker.m_21205_();
        // This stays 0 for weapons that are none of the three types, so only the durability-based
        // part remains.
        float base_damage = 0;
        if(weapon.m_41720_() instanceof SwordItem sword){
            // Each branch adds 1 to the value the item itself reports.
            base_damage = sword.m_43299_() + 1;
        } else if (weapon.m_41720_() instanceof AxeItem axe) {
            base_damage = axe.m_41008_() + 1;
        } else if (weapon.m_41720_() instanceof DiggerItem digger) {
            base_damage = digger.m_41008_() + 1;
        }
        int maxDura = weapon.m_41776_();
        // For example, 250 max durability at level 3 gives (int)(250 * 0.02 * 3) = 15. The cast
        // truncates, so a weapon under 50 durability gets 0 at level 1.
        int enchant_damage = (int) (maxDura * 0.02 * pLevel);
        // The trigger chance is 10% plus 4% per level: 14% at level 1 and 30% at level 5. It is
        // rolled with Math.random rather than an entity's random source.
        if(Math.random() <= pLevel * 0.04 + 0.1){
            pTarget.m_6469_(level.m_269111_().m_269333_(pAttacker), base_damage + enchant_damage);
            // When the weapon's max durability minus its m_41773_ value is at least
            // enchant_damage, m_41622_ is charged with the attacker. Otherwise m_220157_ is tried,
            // and a true result removes one item with m_41774_(1).
            if(maxDura - weapon.m_41773_() >= enchant_damage){
                weapon.m_41622_(enchant_damage, pAttacker, LivingEntity::m_5810_);
            }else{
                if (weapon.m_220157_(enchant_damage, RandomSource.m_216327_(), null)) {
                    weapon.m_41774_(1);
                }
            }
        }
    }
}
