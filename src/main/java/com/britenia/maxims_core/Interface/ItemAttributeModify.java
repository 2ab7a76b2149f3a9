package com.britenia.maxims_core.Interface;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;

public interface ItemAttributeModify {
    default void AttributeModify(ItemAttributeModifierEvent event, ItemStack stack,int level){
        return;
    }
}
