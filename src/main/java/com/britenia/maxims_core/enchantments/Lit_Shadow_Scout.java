/*
 * A helmet enchantment, registered for ARMOR_HEAD and the HEAD slot, set up only by constant
 * overrides and with no effect code. m_5975_ rules out Enchantments.f_44966_ and a second copy of
 * itself.
 */
package com.britenia.maxims_core.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class Lit_Shadow_Scout extends Enchantment {
    protected Lit_Shadow_Scout(Enchantment.Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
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

    public int m_6586_(){
        return 1;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack pStack) {
        return pStack.canApplyAtEnchantingTable(this);
    }

    protected boolean m_5975_(Enchantment pOther) {
        // These are identity comparisons: the result is false for the vanilla f_44966_ instance or
        // this one, and true for anything else.
        return pOther != Enchantments.f_44966_ && pOther != this;
    }
}
