package com.britenia.maxims_core.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

public class Moonlit_Yanmo extends SwordItem {
    public Moonlit_Yanmo(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> attributeBuilder = ImmutableMultimap.builder();
        attributeBuilder.putAll(super.m_7167_(pEquipmentSlot));
        attributeBuilder.put(Attributes.f_22284_, new AttributeModifier(UUID.fromString("51f136a1-b054-ffb7-cc4e-bdb8452a8b6a"), "Armor", (double)20, AttributeModifier.Operation.ADDITION));
        attributeBuilder.put(Attributes.f_22285_, new AttributeModifier(UUID.fromString("51f536a1-b054-ffa7-cc4e-bdb8452a8b6a"), "Reach modifier", (double)20, AttributeModifier.Operation.ADDITION));
        attributeBuilder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(UUID.fromString("48f0b6ac-d621-e54b-71f7-405e6de78478"), "Range modifier", (double)2, AttributeModifier.Operation.ADDITION));
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? attributeBuilder.build() : super.m_7167_(pEquipmentSlot);
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity player) {
        return super.m_7579_(itemStack, target, player);
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        Item_Handler.addLocalizedString(list,"item.describe.void");
        if (Screen.m_96638_()) {
            Item_Handler.addLocalizedString(list,"entry.uncommon.fluctuation");
        } else {
            Item_Handler.addLocalizedString(list,"moonlit_yanmo.des1");
        }
    }
}
