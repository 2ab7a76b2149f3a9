/*
 * Defines a curio that, for players only, raises attack damage and maxims damage efficacy at a
 * cost to resistance rate and enchantment capacity. getAttributeModifiers returns those four
 * modifiers when the slot's wearer is a Player and an empty map otherwise. appendHoverText adds
 * description keys when Shift is up. Each instance registers its own unequip listener on the
 * NeoForge event bus when it is constructed.
 */
package com.britenia.maxims_core.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.britenia.maxims_core.handler.Item_Handler;
import com.britenia.maxims_core.registry.AttributeRegistry;
import com.britenia.maxims_core.registry.ModItems;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.CurioUnequipEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Original_War extends Item implements ICurioItem {
    public Original_War(Properties pProperties) {
        super(pProperties);
        // The listener is bound to this instance, so building the item more than once would add
        // one listener per copy, and each would receive every unequip event.
        NeoForge.EVENT_BUS.addListener(this::onCurioUnequip);
    }
    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> attributes = HashMultimap.create();
        // Non-player wearers such as mobs get the empty map, so none of the four modifiers reaches
        // them.
        if(slotContext.entity() instanceof Player player) {
            // 0.1f with ADD_MULTIPLIED_TOTAL scales the final attack damage by about 1.1, so 10
            // becomes about 11. The float widens to a double of roughly 0.10000000149, so the
            // factor is not exactly 1.1.
            attributes.put(
                    Attributes.ATTACK_DAMAGE,
                    new AttributeModifier(
                            ResourceLocation.fromNamespaceAndPath("maxims_core", "attack_damage"),
                            0.1f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            );
            //characteristic
            attributes.put(
                    AttributeRegistry.RESISTANCE_RATE,
                    new AttributeModifier(
                            ResourceLocation.fromNamespaceAndPath("maxims_core", "damage_resistance"),
                            -0.1f,
                            AttributeModifier.Operation.ADD_VALUE)
            );
            //maxims
            attributes.put(
                    AttributeRegistry.MAXIMS_DAMAGE_EFFICACY,
                    new AttributeModifier(
                            ResourceLocation.fromNamespaceAndPath("maxims_core", "maxims_damage_efficacy"),
                            0.1f,
                            AttributeModifier.Operation.ADD_VALUE)
            );
            // The two ADD_VALUE entries above add straight to the value: resistance rate drops by
            // 0.1 and maxims damage efficacy rises by 0.1. This entry multiplies the final
            // enchantment capacity by 0.9, so 10 becomes 9. Its id differs from the torches'
            // enchantment id.
            attributes.put(
                    AttributeRegistry.ENCHANTMENT_CAPACITY,
                    new AttributeModifier(
                            ResourceLocation.fromNamespaceAndPath("maxims_core", "original_war_enchantment_mystery"),
                            -0.1f,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            );
        }
        return attributes;
    }
    public void onCurioUnequip(CurioUnequipEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof ServerPlayer && event.getStack().is(ModItems.ORIGINAL_WAR.get())) {}
    }
    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> components, TooltipFlag tooltipFlag) {
        // Keys are added only when Shift is up, and Item's own lines always follow.
        if(!Screen.hasShiftDown()) {
            Item_Handler.addLocalizedString(components, "original_war.des1");
            Item_Handler.addLocalizedString(components,"item.describe.void");
            Item_Handler.addLocalizedString(components,"maxims_item.describe");
        }
        super.appendHoverText(itemStack, context, components, tooltipFlag);
    }
}
