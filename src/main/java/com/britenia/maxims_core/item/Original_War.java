package com.britenia.maxims_core.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.britenia.maxims_core.api.registry.AttributeRegistry;
import com.britenia.maxims_core.handler.Item_Handler;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.CurioUnequipEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Original_War extends Item implements ICurioItem {
    public Original_War(Properties pProperties) {
        super(pProperties);
        MinecraftForge.EVENT_BUS.addListener(this::onCurioUnequip);
    }
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        if(slotContext.entity() instanceof Player player) {
            attributes.put(
                    Attributes.f_22281_,
                    new AttributeModifier(
                            UUID.fromString("686a246d-829b-d761-e386-55766b1f0b14"),
                            "ATTACK_DAMAGE",
                            0.1f, AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
            //characteristic
            attributes.put(
                    AttributeRegistry.damage_resistance.get(),
                    new AttributeModifier(
                            UUID.fromString("c1b173fd-5e42-f248-f6e2-28200d06d85b"),
                            "damage_resistance",
                            -0.1f,
                            AttributeModifier.Operation.ADDITION)
            );
            //maxims
            attributes.put(
                    AttributeRegistry.maxims_damage_efficacy.get(),
                    new AttributeModifier(
                            UUID.fromString("2b7c6db5-3f70-d8cd-d397-2894447664cf"),
                            "maxims_damage_efficacy",
                            0.1f,
                            AttributeModifier.Operation.ADDITION)
            );
            attributes.put(
                    AttributeRegistry.enchantment_mystery.get(),
                    new AttributeModifier(
                            UUID.fromString("94c8c971-4541-9b16-6d43-a5c07dceb22a"),
                            "enchantment_mystery",
                            -0.1f,
                            AttributeModifier.Operation.MULTIPLY_TOTAL)
            );
        }
        return attributes;
    }
    public void onCurioUnequip(CurioUnequipEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof ServerPlayer && event.getStack().m_150930_(ModItems.original_war.get())) {}
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if(!Screen.m_96638_()) {
            Item_Handler.addLocalizedString(components, "original_war.des1");
            Item_Handler.addLocalizedString(components,"item.describe.void");
            Item_Handler.addLocalizedString(components,"maxims_item.describe");
        }
        super.m_7373_(itemStack, level, components, tooltipFlag);
    }
}
