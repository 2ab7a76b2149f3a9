/*
 * Listens for block breaks and, when the player's main-hand item carries the EXCAVATION_EMPTY
 * enchantment and the broken block is one of a fixed list of stone, dirt, sand and similar blocks,
 * sometimes replaces the normal break with a direct destroy that drops the block's items. The
 * enchantment level is read only on a ServerLevel, so on any other level it stays 0 and nothing
 * happens. Higher levels raise the chance, and from level 2 on it always fires.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ExcavationEmptyHandler {
    //掘空: 破坏白名单中的方块时，有 50% * Lv 的机率取消原有的破坏事件并直接破坏方块
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();
        Level level = player.level();
        BlockState targetBlock = event.getState();//获取目标方块
        ItemStack item = player.getMainHandItem();//获取手中物品
        int enchantmentLevel = 0;//获取附魔等级
        // The registry lookup needs a ServerLevel; if the enchantment isn't registered, the holder
        // is null and the level stays 0, which blocks the effect below.
        if (level instanceof ServerLevel serverLevel) {
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.EXCAVATION_EMPTY).orElse(null);
            if (enchantmentHolder != null) {
                enchantmentLevel = item.getEnchantmentLevel(enchantmentHolder);
            }
        }
        // The list is rebuilt on every break event; its entries are distinct, so a block matches
        // at most one of them.
        ArrayList<Block> whitelist = new ArrayList<>();
        //白名单
        whitelist.add(Blocks.STONE);
        whitelist.add(Blocks.DIRT);
        whitelist.add(Blocks.ANDESITE);
        whitelist.add(Blocks.GRANITE);
        whitelist.add(Blocks.DIORITE);
        whitelist.add(Blocks.DEEPSLATE);
        whitelist.add(Blocks.NETHERRACK);
        whitelist.add(Blocks.END_STONE);
        whitelist.add(Blocks.SAND);
        whitelist.add(Blocks.SANDSTONE);
        whitelist.add(Blocks.GRAVEL);
        whitelist.add(Blocks.CALCITE);
        whitelist.add(Blocks.TUFF);
        whitelist.add(Blocks.BLACKSTONE);
        whitelist.add(Blocks.BASALT);
        for (Block block : whitelist) {
            // Chance is 0.5 × level. Level 1 gives 50%. Level 2 gives 0.5 × 2 = 1.0, which every
            // nextFloat value in [0, 1) is below, so it always fires. Canceling stops the normal
            // break, so the block is removed only by destroyBlock, whose true argument asks for
            // drops.
            if (targetBlock.getBlock().equals(block) && enchantmentLevel > 0 && player.getRandom().nextFloat() < 0.5 * enchantmentLevel) {
                //取消原有的破坏事件
                event.setCanceled(true);
                //破坏方块
                level.destroyBlock(pos, true);
            }
        }
    }
}
