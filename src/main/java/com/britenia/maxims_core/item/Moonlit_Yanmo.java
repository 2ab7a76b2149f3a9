/*
 * Implements a sword whose held modifiers add large armor, toughness and reach bonuses on top of
 * the usual sword damage and speed. The constructor computes the tier-based damage and speed
 * modifiers once and keeps them. getDefaultAttributeModifiers copies these into a new set on each
 * call and appends the extras, while the tooltip picks its text from the Shift key.
 */
package com.britenia.maxims_core.item;

import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class Moonlit_Yanmo extends SwordItem {
    /**
     * Built once per item instance and only read afterwards; it holds just the sword's damage and
     * speed entries.
     */
    private final ItemAttributeModifiers swordAttributes;

    public Moonlit_Yanmo(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pProperties);
        // createAttributes combines the tier with the given damage and speed; with ModItems'
        // arguments these are DIAMOND, 16 and -2.0.
        this.swordAttributes = SwordItem.createAttributes(pTier, pAttackDamageModifier, pAttackSpeedModifier);
    }

    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        ItemAttributeModifiers.Builder attributeBuilder = ItemAttributeModifiers.builder();
        // The stored entries are copied first so the normal sword damage and speed stay; returning
        // only the three extras would lose them.
        swordAttributes.modifiers().forEach(entry -> attributeBuilder.add(entry.attribute(), entry.modifier(), entry.slot()));
        attributeBuilder.add(Attributes.ARMOR, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "armor"), 20, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        attributeBuilder.add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "reach_modifier"), 20, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        // The extras all use ADD_VALUE in the main hand: +20 armor, +20 toughness and +2
        // interaction range, so a player's default range of 3 becomes 5.
        attributeBuilder.add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "range_modifier"), 2, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        return attributeBuilder.build();
    }

    public boolean hurtEnemy(ItemStack itemStack, LivingEntity target, LivingEntity player) {
        return super.hurtEnemy(itemStack, target, player);
    }

    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(@NotNull ItemStack stack, @NotNull Item.TooltipContext context, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        // This key is added whether or not Shift is held. No super call follows, so the tooltip
        // carries only these lines.
        Item_Handler.addLocalizedString(list,"item.describe.void");
        if (Screen.hasShiftDown()) {
            Item_Handler.addLocalizedString(list,"entry.uncommon.fluctuation");
        } else {
            Item_Handler.addLocalizedString(list,"moonlit_yanmo.des1");
        }
    }
}
