package com.britenia.maxims_core.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * A bow-category enchantment with no effect code, set up by constants only. m_6081_ widens where
 * it may go by also accepting any crossbow.
 */
public class Obsidian_Archery extends Enchantment {
    protected Obsidian_Archery(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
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
        // This returns false, whereas Attract returns true from the same method.
        return false;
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
        return (this.canApplyAtEnchantingTable(pStack));
    }
}
