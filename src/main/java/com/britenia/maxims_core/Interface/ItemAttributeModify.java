/*
 * Optional hook for adjusting a stack's attribute modifiers during an attribute modifier event.
 */
package com.britenia.maxims_core.Interface;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

public interface ItemAttributeModify {
    /**
     * The default does nothing, so implementers override it only when they need it.
     */
    default void AttributeModify(ItemAttributeModifierEvent event, ItemStack stack,int level){
        return;
    }
}
