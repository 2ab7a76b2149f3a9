/*
 * Defines a curio item whose hover text switches between two lists of localized lines depending on
 * whether Shift is held, and which grants fixed attribute bonuses while worn in a curio slot. The
 * Curios library asks getAttributeModifiers for the bonuses of the worn stack. It uses getDropRule
 * to decide what happens to that stack when the wearer dies. No state is kept on the item or the
 * stack, and every call builds its answer from constants.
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Thousand_Proverbs extends Item implements ICurioItem {
    public Thousand_Proverbs(Properties properties) {
        super(properties);
    }

    /**
     * Runs only on the client because it reads the keyboard through Screen. Lines are appended to
     * the given list in call order, so that order is the order shown in the tooltip. The base
     * item's lines are not added here because super is not called.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(@NotNull ItemStack stack, @NotNull Item.TooltipContext context, @NotNull List<Component> list, @NotNull TooltipFlag flagIn) {
        Item_Handler.addLocalizedString(list, "item.describe.void");
        // Holding Shift shows the blessing keys 0 to 10 in place of the curse keys, so the two
        // lists never appear together.
        if(Screen.hasShiftDown()) {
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

    /**
     * A new multimap is built on each call, and the slot, entity and stack are not consulted, so
     * every wearer gets the same bonuses. Each modifier has its own id, so these stack with other
     * items' modifiers. For example, a player wearing both this and Wisdamn_Crystal gets 10 + 5 =
     * 15 enchantment capacity.
     */
    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> attributes = HashMultimap.create();
        // Both custom attributes get a flat 10 added to their value.
        attributes.put(AttributeRegistry.ENCHANTMENT_CAPACITY, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "thousand_proverbs_enchantment_mystery"), 10, AttributeModifier.Operation.ADD_VALUE));
        attributes.put(AttributeRegistry.TRAVEL_EXPERIENCE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "thousand_proverbs_travel_experience"), 10, AttributeModifier.Operation.ADD_VALUE));

        // ADD_MULTIPLIED_TOTAL scales the final gravity by 1 + 0.1 after other modifiers apply, so
        // a value of 0.08 becomes 0.088.
        attributes.put(Attributes.GRAVITY, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maxims_core", "reach_bonus"), 0.1F, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        return attributes;
    }

    /**
     * ALWAYS_KEEP leaves the worn stack in its curio slot when the wearer dies instead of dropping
     * it, whatever the damage source or whether the wearer was recently hit.
     */
    @Override
    public ICurio.@NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}
