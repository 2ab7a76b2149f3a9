/*
 * Defines a curio item that, when worn by a player, opens one extra charm slot and raises two
 * custom attributes, and that stays equipped through death. Curios reads getAttributeModifiers for
 * the worn stack and getDropRule when the wearer dies. The tooltip adds a short description only
 * while Shift is not held.
 */
package com.britenia.maxims_core.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.britenia.maxims_core.handler.Item_Handler;
import com.britenia.maxims_core.registry.AttributeRegistry;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Wisdamn_Crystal extends Item implements ICurioItem {
    public Wisdamn_Crystal(Properties properties) {
        super(properties);
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> attributes = HashMultimap.create();
        // Non-player wearers get an empty map, so neither the extra slot nor the attribute bonuses
        // reach them.
        if (slotContext.entity() instanceof Player) {
            // Adds one charm slot through the Curios slot-modifier helper, which puts it into the
            // same map as the ordinary attribute modifiers.
            CuriosApi.addSlotModifier(attributes, "charm", ResourceLocation.fromNamespaceAndPath("maxims_core", "charm"), 1, AttributeModifier.Operation.ADD_VALUE);

            // Adds a flat 0.5 to experience efficacy and 5 to enchantment capacity. Their ids
            // differ from those used by other items, so the bonuses stack with them.
            attributes.put(AttributeRegistry.MAXIMS_EXPERIENCE_EFFICACY, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "maxims_experience_efficacy"), 0.5, AttributeModifier.Operation.ADD_VALUE));
            attributes.put(AttributeRegistry.ENCHANTMENT_CAPACITY,new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "wisdamn_crystal_enchantment_mystery"),5, AttributeModifier.Operation.ADD_VALUE));
        }
        return attributes;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> components, TooltipFlag tooltipFlag) {
        // Lines are added only while Shift is up. super is called in both cases, so the base
        // item's tooltip lines always follow any lines added here.
        if(!Screen.hasShiftDown()){
            Item_Handler.addLocalizedString(components, "wisdamn_crystal.des1");
            Item_Handler.addLocalizedString(components, "item.describe.void");
            Item_Handler.addLocalizedString(components, "do not drop naturally");
        }
        super.appendHoverText(itemStack, context, components, tooltipFlag);
    }

    /**
     * ALWAYS_KEEP keeps the crystal in its slot on death, so its slot and attribute bonuses stay
     * with the player.
     */
    @Override
    public ICurio.@NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}
