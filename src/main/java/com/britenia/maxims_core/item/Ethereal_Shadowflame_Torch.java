package com.britenia.maxims_core.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.britenia.maxims_core.api.registry.AttributeRegistry;
import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Ethereal_Shadowflame_Torch extends Item implements ICurioItem {
    public Ethereal_Shadowflame_Torch(Properties pProperties) {
        super(pProperties);
    }
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if(!Screen.m_96638_()) {
            Item_Handler.addLocalizedString(components, "ethereal_shadowflame_torch.des");
            Item_Handler.addLocalizedString(components, "ethereal_shadowflame_torch.des1");
            Item_Handler.addLocalizedString(components, "item.describe.void");
            Item_Handler.addLocalizedString(components, "do not drop naturally");
        }
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        attributes.put(
                AttributeRegistry.enchantment_mystery.get(),
                new AttributeModifier(
                        UUID.fromString("3cc38e08-63f7-69fc-196e-0ad5915d4a62"),
                        "enchantment_mystery",
                        -0.5,
                        AttributeModifier.Operation.MULTIPLY_TOTAL)
        );
        attributes.put(
                AttributeRegistry.travel_experience.get(),
                new AttributeModifier(
                        UUID.fromString("2c58769b-230f-f307-a716-62d570886ce8"),
                        "travel_experience",
                        -0.5,
                        AttributeModifier.Operation.MULTIPLY_TOTAL)
        );
        //maxims
        attributes.put(
                AttributeRegistry.maxims_all_efficacy.get(),
                new AttributeModifier(
                        UUID.fromString("2c58669b-230f-f307-a816-62d570886ce8"),
                        "maxims_all_efficacy",
                        1,
                        AttributeModifier.Operation.MULTIPLY_TOTAL)
        );
        return attributes;
    }

    @Override
    public ICurio.@NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}
