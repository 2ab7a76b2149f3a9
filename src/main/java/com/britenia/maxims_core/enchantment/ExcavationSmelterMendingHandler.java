/*
 * On each block break by a player whose main-hand item has the EXCAVATION_SMELTER_MENDING
 * enchantment, checks whether the block is in any of eight vanilla ore tags and, on a random roll,
 * lowers the item's damage value, which repairs it. The steps run as early returns: a level of 0,
 * a block outside the ore tags or a failed roll each stops before the repair.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ExcavationSmelterMendingHandler {
    //熔炼修补: 挖掘矿石时有 10% * Lv 的机率为手中工具修复 3 * Lv 耐久
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        BlockState state = event.getState();
        ItemStack stack = player.getMainHandItem();
        int enchantmentLevel = 0;
        // The level lookup works only on a ServerLevel; anywhere else enchantmentLevel stays 0 and
        // the next check returns.
        if (player.level() instanceof ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.EXCAVATION_SMELTER_MENDING).orElse(null);
            if (enchantmentHolder != null) {
                enchantmentLevel = stack.getEnchantmentLevel(enchantmentHolder);
            }
        }

        //如果附魔等级为0，则不修复
        if (enchantmentLevel == 0) {
            return;
        }

        if (!state.is(BlockTags.COPPER_ORES) &&
                !state.is(BlockTags.COAL_ORES) &&
                !state.is(BlockTags.DIAMOND_ORES) &&
                !state.is(BlockTags.EMERALD_ORES) &&
                !state.is(BlockTags.GOLD_ORES) &&
                !state.is(BlockTags.IRON_ORES) &&
                !state.is(BlockTags.LAPIS_ORES) &&
                !state.is(BlockTags.REDSTONE_ORES)) {
            return;
        }

        // Goes on only when the roll is at most level × 0.1: level 3 passes about 30% of the time,
        // and from level 10 every roll passes.
        if (player.getRandom().nextFloat() > enchantmentLevel * 0.1) {
            return;
        }

        // The damage value falls by 3 per level, so level 2 turns 50 into 44.
        int newDurability = stack.getDamageValue() - enchantmentLevel * 3;

        stack.setDamageValue(newDurability);
    }
}
