/*
 * An enchantment with no effect code and only constant settings, identical to
 * Excavation_Diamond_Drill's. RegisterEnchants places it in the vanilla DIGGER category as
 * VERY_RARE, usable in either hand.
 */
package com.britenia.maxims_core.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class Excavation_Empty extends Enchantment {
    protected Excavation_Empty(Enchantment.Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    public int m_6586_() {
        return 2;
    }

    public int m_44702_() {
        return 1;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        // This defers wholly to canApplyAtEnchantingTable, which this class leaves to the base
        // Enchantment.
        return this.canApplyAtEnchantingTable(pStack);
    }
}
