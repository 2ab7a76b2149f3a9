/*
 * Defines a curio item that stays in its slot through death and, while worn, halves enchantment
 * capacity and travel experience but doubles maxims efficacy. Curios asks getAttributeModifiers
 * for the equipped slot's modifiers and getDropRule when the wearer dies, and appendHoverText
 * builds the tooltip. The three methods share no state, so each result depends only on the call's
 * own arguments.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Ethereal_Shadowflame_Torch extends Item implements ICurioItem {
    public Ethereal_Shadowflame_Torch(Properties pProperties) {
        super(pProperties);
    }
    /**
     * The four description keys are added only while Shift is not held, and Item's own lines
     * follow in both cases. With Shift down there is no other branch, so the tooltip shows just
     * the base lines.
     */
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> components, TooltipFlag tooltipFlag) {
        if(!Screen.hasShiftDown()) {
            Item_Handler.addLocalizedString(components, "ethereal_shadowflame_torch.des");
            Item_Handler.addLocalizedString(components, "ethereal_shadowflame_torch.des1");
            Item_Handler.addLocalizedString(components, "item.describe.void");
            Item_Handler.addLocalizedString(components, "do not drop naturally");
        }
        super.appendHoverText(itemStack, context, components, tooltipFlag);
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        // A new multimap is built on every call, so a caller can keep or change the result without
        // affecting later calls.
        Multimap<Holder<Attribute>, AttributeModifier> attributes = HashMultimap.create();
        // ADD_MULTIPLIED_TOTAL multiplies the final value by one plus the amount. With -0.5 the
        // result is halved, so an enchantment capacity of 10 ends at 5 after any other modifiers.
        attributes.put(
                AttributeRegistry.ENCHANTMENT_CAPACITY,
                new AttributeModifier(
                        ResourceLocation.fromNamespaceAndPath("maxims_core", "enchantment_mystery"),
                        -0.5,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        );
        // Travel experience is halved the same way, so 8 becomes 4.
        attributes.put(
                AttributeRegistry.TRAVEL_EXPERIENCE,
                new AttributeModifier(
                        ResourceLocation.fromNamespaceAndPath("maxims_core", "travel_experience"),
                        -0.5,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        );
        //maxims
        attributes.put(
                AttributeRegistry.MAXIMS_ALL_EFFICACY,
                new AttributeModifier(
                        ResourceLocation.fromNamespaceAndPath("maxims_core", "maxims_all_efficacy"),
                        1,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        );
        // The maxims entry above uses amount 1, which doubles its total (1.5 becomes 3). All three
        // entries are returned whatever entity or slot is involved.
        return attributes;
    }

    @Override
    public ICurio.@NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        // ALWAYS_KEEP tells Curios to leave the stack in its slot on death, whatever the damage
        // source or recent hit, so the torch is not dropped from the slot.
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}
