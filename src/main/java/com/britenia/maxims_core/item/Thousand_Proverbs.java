package com.britenia.maxims_core.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.britenia.maxims_core.api.registry.AttributeRegistry;
import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Thousand_Proverbs extends Item implements ICurioItem {
    public Thousand_Proverbs(Properties properties) {
        super(properties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        Item_Handler.addLocalizedString(list, "item.describe.void");
        if(Screen.m_96638_()) {
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing0");
            Item_Handler.addLocalizedString(list, "item.describe.void");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing1");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing2");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing3");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing4");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing5");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing6");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing7");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing8");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing9");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.blessing10");
        } else {
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse1");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse4");
            Item_Handler.addLocalizedString(list, "item.describe.void");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse6");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse66");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse7");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse77");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse8");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse88");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse9");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse99");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse10");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse100");
            Item_Handler.addLocalizedString(list, "item.describe.void");
            Item_Handler.addLocalizedString(list, "do not drop naturally");
            Item_Handler.addLocalizedString(list, "thousand_proverbs.curse11");
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        attributes.put(((AttributeRegistry.enchantment_mystery).get()), new AttributeModifier(UUID.fromString("3cc39e08-63f7-60fc-196e-0ad5815d4a72"), "enchantment_mystery", 10, AttributeModifier.Operation.ADDITION));
        attributes.put(((AttributeRegistry.travel_experience).get()), new AttributeModifier(UUID.fromString("2c58669b-280f-f307-a716-62d970886ce8"), "travel_experience", 10, AttributeModifier.Operation.ADDITION));

        attributes.put(ForgeMod.ENTITY_GRAVITY.get(), new AttributeModifier(UUID.fromString("3156d846-be98-88fa-0ec0-6214f6ca81df"), "Reach Bonus", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributes;
    }

    @Override
    public ICurio.@NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}
