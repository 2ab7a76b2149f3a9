package com.britenia.maxims_core.handler;

import com.britenia.maxims_core.Config;
import com.britenia.maxims_core.api.registry.AttributeRegistry;
import com.britenia.maxims_core.item.ModItems;

import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Limitation_Handler {
    public final static MutableComponent EASY_WARNING = Component.m_237115_("overlay.easy_message");
    public final static MutableComponent NORMAL_WARNING = Component.m_237115_("overlay.normal_message");
    public final static MutableComponent HARD_WARNING = Component.m_237115_("overlay.hard_message");
    public final static MutableComponent TORCH_WARNING = Component.m_237115_("overlay.ethereal_shadowflame_message");

    private static boolean canUse(Player player, ResourceLocation resource) {
        if (player.m_9236_().m_46791_() == Difficulty.EASY) {
            if (Config.Difficulty_Disable_easy.get().contains(resource.toString())) {
                player.m_5661_(EASY_WARNING.m_130944_(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (player.m_9236_().m_46791_() == Difficulty.NORMAL) {
            if (Config.Difficulty_Disable_normal.get().contains(resource.toString())) {
                player.m_5661_(NORMAL_WARNING.m_130944_(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (player.m_9236_().m_46791_() == Difficulty.HARD) {
            if (Config.Difficulty_Disable_hard.get().contains(resource.toString())) {
                player.m_5661_(HARD_WARNING.m_130944_(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (Config.Ethereal_Shadowflame_Torch_Allow.get().contains(resource.toString())) {
            if (!CuriosTool.hasCurio(player, ModItems.ethereal_shadowflame_torch.get())) {
                player.m_5661_(TORCH_WARNING.m_130944_(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }

        if (Config.travel_experience.containsKey(resource.toString())) {
           Double Trave_Experience_Require = Config.travel_experience.get(resource.toString());
            if (Trave_Experience_Require > player.m_21133_(AttributeRegistry.travel_experience.get())) {
                MutableComponent part1 = Component.m_237115_("overlay.travel_experience_message");
                MutableComponent part2 = Component.m_237113_(String.valueOf(player.m_21133_(AttributeRegistry.travel_experience.get())));
                MutableComponent part3 = Component.m_237115_("overlay.travel_experience_message1");
                MutableComponent part4 = Component.m_237113_(String.valueOf(Trave_Experience_Require));
                MutableComponent Travel_Experience = part1.m_7220_(part2).m_7220_(part3).m_7220_(part4);
                player.m_5661_(Travel_Experience.m_130944_(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                return false;
            }
        }
        return true;
    }

    public static boolean canUseItem(Player player, ItemStack item) {
        return canUse(player, Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
    }

    public static boolean canUseBlock(Player player, Block block) {
        return canUse(player, Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block)));
    }

    public static boolean canUseEntity(Player player, Entity entity) {
        return canUse(player, Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())));
    }

    public static boolean canUseItemInSlot(Player player, ItemStack itemStack, EquipmentSlot slot) {
        ResourceLocation itemLoc = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        if (itemStack.m_41793_()) {
            Map<Enchantment, Integer> enchant = EnchantmentHelper.m_44831_(itemStack);
            if (!enchant.isEmpty()) {
                double totalRequirement = 0.0;
                for (Enchantment enchantment : enchant.keySet()) {
                    int enchantLevel = enchant.get(enchantment);
                    Enchantment.Rarity rarity = enchantment.m_44699_();
                    if (enchantment.m_6591_()){
                        totalRequirement += 5;
                    }else if(enchantment.m_6589_()){
                        totalRequirement -= enchantLevel;
                    }
                    if (rarity == Enchantment.Rarity.COMMON) {
                        totalRequirement += enchantLevel * 0.5;
                    } else if (rarity == Enchantment.Rarity.UNCOMMON) {
                        totalRequirement += enchantLevel * 0.8;
                    } else if (rarity == Enchantment.Rarity.RARE) {
                        totalRequirement -= enchantLevel;
                    } else if (rarity == Enchantment.Rarity.VERY_RARE) {
                        totalRequirement += enchantLevel * 1.5;
                    }
                }
                if (totalRequirement > player.m_21133_(AttributeRegistry.enchantment_mystery.get())) {
                    if (player instanceof ServerPlayer){
                        String.valueOf(totalRequirement);
                        MutableComponent Enchantment_Mystery = Component.m_237115_("overlay.enchantment_mystery_message");
                        player.m_5661_(Enchantment_Mystery.m_130944_(ChatFormatting.ITALIC, ChatFormatting.GOLD), true);
                    }
                    return false;
                }
            }

        }
        assert itemLoc != null;
        return canUse(player, Objects.requireNonNull(itemLoc));
    }
}
