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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class Wisdamn_Crystal extends Item implements ICurioItem {
    public Wisdamn_Crystal(Properties properties) {
        super(properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        if (slotContext.entity() instanceof Player) {
            ICuriosHelper helper = CuriosApi.getCuriosHelper();
            helper.addSlotModifier(attributes, "charm", UUID.fromString("14cad07f-0e04-f19f-fd61-c082ae8bc57b"), 1, AttributeModifier.Operation.ADDITION);

            attributes.put(AttributeRegistry.maxims_experience_efficacy.get(), new AttributeModifier(UUID.fromString("74c1dcc7-184d-09e4-e97f-e479ca80cd3d"), "maxims_experience_efficacy", 0.5, AttributeModifier.Operation.ADDITION));
            attributes.put(AttributeRegistry.enchantment_mystery.get(),new AttributeModifier(UUID.fromString("0f624e84-d889-ca19-c8ee-9d6ad9ebbaff"),"enchantment_mystery",5, AttributeModifier.Operation.ADDITION));
        }
        return attributes;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if(!Screen.m_96638_()){
            Item_Handler.addLocalizedString(components, "wisdamn_crystal.des1");
            Item_Handler.addLocalizedString(components, "item.describe.void");
            Item_Handler.addLocalizedString(components, "do not drop naturally");
        }
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    @Override
    public ICurio.@NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}
