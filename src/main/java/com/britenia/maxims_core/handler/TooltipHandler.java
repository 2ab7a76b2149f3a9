/*
 * Appends a line to an enchanted item's tooltip that shows its enchantment cost to one decimal
 * place. The line turns red when the viewing player's enchantment capacity attribute is below that
 * cost.
 */
package com.britenia.maxims_core.handler;

import com.britenia.maxims_core.registry.AttributeRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class TooltipHandler {

    /**
     * Lowest priority makes this listener run after the others have added their lines, so the cost
     * line lands at the end of the tooltip.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();


        if (!stack.isEnchanted()) return;


        double cost = Limitation_Handler.getEnchantmentCost(stack);
        if (cost == 0) return;


        ChatFormatting color = ChatFormatting.DARK_PURPLE;


        Player player = event.getEntity();
        // The event can carry no player, for example when a tooltip is built outside a game; the
        // line then keeps its default color.
        if (player != null) {
            double currentCapacity = player.getAttributeValue(AttributeRegistry.ENCHANTMENT_CAPACITY);


            if (cost > currentCapacity) {
                color = ChatFormatting.RED;
            }
        }
        // A cost of 12.345, for example, prints as 12.3, with the decimal separator taken from the
        // default locale.
        Component text = Component.translatable("tooltip.maxims_core.enchantment_cost")
                .append(Component.literal(": "))
                .append(Component.literal(String.format("%.1f", cost)))
                .withStyle(color);
        event.getToolTip().add(text);
    }
}
