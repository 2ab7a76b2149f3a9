/*
 * A bow-category enchantment with no effect code, set up by constants only. m_6081_ also lets
 * crossbows through. canApplyAtEnchantingTable hands the decision to the stack. m_5975_ rules out
 * Enchantments.f_44988_ and a second copy of itself.
 */
package com.britenia.maxims_core.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class Snipe extends Enchantment {
    protected Snipe(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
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

    public int m_44702_() {
        return 1;
    }

    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        if(pStack.m_41720_() instanceof CrossbowItem){
            return(true);
        }
        // For any non-crossbow stack, this call goes through the override below, so the stack's
        // own canApplyAtEnchantingTable(this) decides.
        return (this.canApplyAtEnchantingTable(pStack));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack pStack) {
        return pStack.canApplyAtEnchantingTable(this);
    }

    protected boolean m_5975_(Enchantment pOther) {
        // These are identity checks: the result is false for the vanilla f_44988_ instance or
        // another Snipe, and true for every other enchantment.
        return pOther != Enchantments.f_44988_ && pOther != this;
    }
}
