/*
 * Gives a food item a one-line tooltip. The description key is added only while Shift is not held,
 * and the base Item tooltip lines follow either way.
 */
package com.britenia.maxims_core.item;

import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class Infused_Meat_Recipe extends Item {
    public Infused_Meat_Recipe(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> components, TooltipFlag tooltipFlag) {
        // With Shift held nothing is added here, so the tooltip carries only what Item appends.
        if(!Screen.hasShiftDown()) {
            Item_Handler.addLocalizedString(components, "infused_meat_recipe.des1");
        }
        super.appendHoverText(itemStack, context, components, tooltipFlag);
    }
}
