/*
 * Decides whether a player may use an item, block or entity, identified by its registry key, and
 * whether an enchanted item may be used in a slot. Each public check resolves a ResourceLocation
 * and passes it to canUse. canUse applies config-driven rules in a fixed order and returns false
 * at the first rule that fails, showing the matching translated message on the action bar.
 * canUseItemInSlot first scores the item's enchantments with getEnchantmentCost against the
 * player's ENCHANTMENT_CAPACITY attribute, then falls through to canUse.
 */
package com.britenia.maxims_core.handler;

import com.britenia.maxims_core.Config;
import com.britenia.maxims_core.registry.AttributeRegistry;
import com.britenia.maxims_core.registry.ModItems;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;

public class Limitation_Handler {
    /**
     * These translated warnings are reused across calls, and canUse applies italic gold styling
     * each time it shows one.
     */
    public final static MutableComponent EASY_WARNING = Component.translatable("overlay.easy_message");
    public final static MutableComponent NORMAL_WARNING = Component.translatable("overlay.normal_message");
    public final static MutableComponent HARD_WARNING = Component.translatable("overlay.hard_message");
    public final static MutableComponent TORCH_WARNING = Component.translatable("overlay.ethereal_shadowflame_message");

    /**
     * Rules run in this order: the list for the current difficulty (PEACEFUL has none), then the
     * ethereal shadowflame torch list, then the travel experience map. Only the first failing
     * rule's message is shown. Matching uses the key's full string form, namespace:path.
     */
    private static boolean canUse(Player player, ResourceLocation resource) {
        if (player.level().getDifficulty() == Difficulty.EASY) {
            if (Config.Difficulty_Disable_easy.get().contains(resource.toString())) {
                player.displayClientMessage(EASY_WARNING.withStyle(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (player.level().getDifficulty() == Difficulty.NORMAL) {
            if (Config.Difficulty_Disable_normal.get().contains(resource.toString())) {
                player.displayClientMessage(NORMAL_WARNING.withStyle(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (player.level().getDifficulty() == Difficulty.HARD) {
            if (Config.Difficulty_Disable_hard.get().contains(resource.toString())) {
                player.displayClientMessage(HARD_WARNING.withStyle(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        // Being listed here does not block use outright; it means the ETHEREAL_SHADOWFLAME_TORCH
        // curio must be worn.
        if (Config.Ethereal_Shadowflame_Torch_Allow.get().contains(resource.toString())) {
            if (!CuriosHandler.hasCurio(player, ModItems.ETHEREAL_SHADOWFLAME_TORCH.get())) {
                player.displayClientMessage(TORCH_WARNING.withStyle(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (Config.travel_experience.containsKey(resource.toString())) {
           Double Trave_Experience_Require = Config.travel_experience.get(resource.toString());
            // Use is refused only when the requirement exceeds the attribute. With a requirement
            // of 10.0 and an attribute of 7.5, use is refused and the message shows the current
            // value and then the required one. At exactly 10.0 it passes.
            if (Trave_Experience_Require > player.getAttributeValue(AttributeRegistry.TRAVEL_EXPERIENCE)) {
                MutableComponent part1 = Component.translatable("overlay.travel_experience_message");
                MutableComponent part2 = Component.literal(String.valueOf(player.getAttributeValue(AttributeRegistry.TRAVEL_EXPERIENCE)));
                MutableComponent part3 = Component.translatable("overlay.travel_experience_message1");
                MutableComponent part4 = Component.literal(String.valueOf(Trave_Experience_Require));
                MutableComponent Travel_Experience = part1.append(part2).append(part3).append(part4);
                player.displayClientMessage(Travel_Experience.withStyle(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }
        return true;
    }

    public static boolean canUseItem(Player player, ItemStack item) {
        // requireNonNull throws NullPointerException if the registry returns no key, before canUse
        // is reached.
        return canUse(player, Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item.getItem())));
    }

    public static boolean canUseBlock(Player player, Block block) {
        return canUse(player, Objects.requireNonNull(BuiltInRegistries.BLOCK.getKey(block)));
    }

    public static boolean canUseEntity(Player player, Entity entity) {
        return canUse(player, Objects.requireNonNull(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType())));
    }

    /**
     * Sums a score over the item's enchantments, and the total may be negative. An item with no
     * enchantments scores 0.0.
     */
    public static double getEnchantmentCost(ItemStack itemStack) {
        ItemEnchantments enchant = EnchantmentHelper.getEnchantmentsForCrafting(itemStack);
        double totalRequirement = 0.0;
        for (Holder<Enchantment> enchantment : enchant.keySet()) {
            int enchantLevel = enchant.getLevel(enchantment);
            int weight = enchantment.value().getWeight();
            // Treasure enchantments add a flat 5. Curses subtract their level only when they are
            // not treasure, so a treasure curse gets just the +5.
            if (enchantment.is(EnchantmentTags.TREASURE)){
                totalRequirement += 5;
            }else if(enchantment.is(EnchantmentTags.CURSE)){
                totalRequirement -= enchantLevel;
            }
            // A weight term is added for every enchantment. Weight 10 gives 0.5 per level, 5 gives
            // 0.8, 2 subtracts one per level, 1 gives 1.5, and other weights give nothing. For
            // example, a weight-10 enchantment at level 3 scores 1.5, and a treasure weight-1
            // enchantment at level 2 scores 5 + 3 = 8.
            if (weight == 10) {
                totalRequirement += enchantLevel * 0.5;
            } else if (weight == 5) {
                totalRequirement += enchantLevel * 0.8;
            } else if (weight == 2) {
                totalRequirement -= enchantLevel;
            } else if (weight == 1) {
                totalRequirement += enchantLevel * 1.5;
            }
        }
        return totalRequirement;
    }

    public static boolean canUseItemInSlot(Player player, ItemStack itemStack, EquipmentSlot slot) {
        ResourceLocation itemLoc = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        // The enchantment check comes first, so an item over capacity is refused even if canUse
        // would allow it. The comparison is strict, so a cost equal to ENCHANTMENT_CAPACITY
        // passes.
        if (itemStack.isEnchanted()) {
            ItemEnchantments enchant = EnchantmentHelper.getEnchantmentsForCrafting(itemStack);
            if (!enchant.isEmpty()) {
                double totalRequirement = getEnchantmentCost(itemStack);
                if (totalRequirement > player.getAttributeValue(AttributeRegistry.ENCHANTMENT_CAPACITY)) {
                    // The warning is sent only for a ServerPlayer, but false is returned on either
                    // side.
                    if (player instanceof ServerPlayer){
                        MutableComponent Enchantment_Mystery = Component.translatable("overlay.enchantment_mystery_message");
                        player.displayClientMessage(Enchantment_Mystery.withStyle(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                    }
                    return false;
                }
            }

        }
        assert itemLoc != null;
        // The assert runs only when assertions are enabled, while requireNonNull throws either way
        // when the key is null.
        return canUse(player, Objects.requireNonNull(itemLoc));
    }
}
