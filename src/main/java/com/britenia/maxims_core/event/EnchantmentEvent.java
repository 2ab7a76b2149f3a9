/*
 * Applies several enchantment effects through independent event handlers. Each one reads a level
 * from the relevant equipped item, and nothing happens at level 0. Block-break handlers may
 * replace the break or lower the held tool's m_41773_ value, the break-speed handler scales mining
 * speed, and the hurt handlers rescale damage taken by players wearing the chest enchantment or
 * dealt by server players. A tick handler grants effects in darkness. No state is shared: each
 * handler works only from its event.
 */
package com.britenia.maxims_core.event;

import com.britenia.maxims_core.enchantments.RegisterEnchants;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maxims_core")
public class EnchantmentEvent {
    @SubscribeEvent
    public static void Excavation_Empty(net.minecraftforge.event.level.BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        Player player = event.getPlayer();
        Level level = event.getPlayer().m_9236_();
        BlockState targetBlock = event.getState();//获取目标方块
        ItemStack item = player.m_21205_();//获取手中物品
        int enchantmentLevel = item.getEnchantmentLevel(RegisterEnchants.Excavation_Empty.get());//获取附魔等级
        // The whitelist is rebuilt on every break event; the loop compares the broken block
        // against each entry.
        ArrayList<Block> whitelist = new ArrayList<>();
        //白名单
        whitelist.add(Blocks.f_50069_);
        whitelist.add(Blocks.f_50493_);
        whitelist.add(Blocks.f_50334_);
        whitelist.add(Blocks.f_50122_);
        whitelist.add(Blocks.f_50228_);
        whitelist.add(Blocks.f_152550_);
        whitelist.add(Blocks.f_50134_);
        whitelist.add(Blocks.f_50259_);
        whitelist.add(Blocks.f_49992_);
        whitelist.add(Blocks.f_50062_);
        whitelist.add(Blocks.f_49994_);
        whitelist.add(Blocks.f_152497_);
        whitelist.add(Blocks.f_152496_);
        whitelist.add(Blocks.f_50730_);
        whitelist.add(Blocks.f_50137_);
        for (Block block : whitelist) {
            // Chance is 0.5 per level, so 50% at level 1; from level 2 on the roll always
            // succeeds. A match cancels the normal break and removes the block through the level
            // instead.
            if (targetBlock.m_60734_().equals(block) && enchantmentLevel > 0 && Math.random() < 0.5 * enchantmentLevel) {
                //取消原有的破坏事件
                event.setCanceled(true);
                //破坏方块
                level.m_7471_(pos, true);
            }
        }
    }

    @SubscribeEvent
    public static void Excavation_Diamond_Drill(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        BlockState state = event.getState();
        Block block = state.m_60734_();

        ItemStack stack = player.m_21205_();
        int enchantmentLevel = stack.getEnchantmentLevel(RegisterEnchants.Excavation_Diamond_Drill.get());
        //如果附魔等级为0，则不改变破坏速度
        if (enchantmentLevel == 0) {
            return;
        }

        //获取方块属性并转换为破坏速度的提升因子
        float factor = 1.0F + (block.m_49961_() / 10.0F);
        //修改破坏速度：原始速度 * 附魔等级 * 提升因子
        event.setNewSpeed(event.getOriginalSpeed() * enchantmentLevel * factor);
    }

    @SubscribeEvent
    public static void Excavation_Smelter_Mending(net.minecraftforge.event.level.BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        BlockState state = event.getState();
        ItemStack stack = player.m_21205_();
        int enchantmentLevel = stack.getEnchantmentLevel(RegisterEnchants.Excavation_Smelter_Mending.get());

        //如果附魔等级为0，则不修复
        if (enchantmentLevel == 0) {
            return;
        }

        // Only blocks carrying at least one of these eight tags continue past this point.
        if (!state.m_204336_(BlockTags.f_144264_) &&
                !state.m_204336_(BlockTags.f_144262_) &&
                !state.m_204336_(BlockTags.f_144259_) &&
                !state.m_204336_(BlockTags.f_144263_) &&
                !state.m_204336_(BlockTags.f_13043_) &&
                !state.m_204336_(BlockTags.f_144258_) &&
                !state.m_204336_(BlockTags.f_144261_) &&
                !state.m_204336_(BlockTags.f_144260_)) {
            return;
        }

        // Repair chance is 10% per level, e.g. 30% at level 3; from level 10 on it always passes.
        if (Math.random() > enchantmentLevel * 0.1) {
            return;
        }

        // The value drops by 3 per level: at level 3 a value of 20 becomes 11.
        int newDurability = stack.m_41773_() - enchantmentLevel * 3;

        stack.m_41721_(newDurability);
    }

    @SubscribeEvent
    public void Spectralization(LivingHurtEvent event) {
        // Only server-side players are affected; the level comes from the chest slot.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        ItemStack stack = player.m_6844_(EquipmentSlot.CHEST);
        int enchantmentLevel = stack.getEnchantmentLevel(RegisterEnchants.Spectralization.get());
        if (enchantmentLevel == 0) {
           return;
        }
        // The three listed damage types are multiplied by 1.38 per level (×2.76 at level 2). Any
        // other source is multiplied by 0.92 raised to the level, about 0.85 at level 2.
        if (event.getSource().m_276093_(DamageTypes.f_268515_) ||
                event.getSource().m_276093_(DamageTypes.f_268722_) ||
                event.getSource().m_276093_(DamageTypes.f_268565_)) {
            event.setAmount(event.getAmount() * 1.38f * enchantmentLevel);
        } else {
            event.setAmount((float) (event.getAmount() * Math.pow(0.92f, enchantmentLevel)));
        }
    }

    //仅玩家有此效果
    @SubscribeEvent
    public void Lit_Shadow_Scout(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        ItemStack stack = player.m_6844_(EquipmentSlot.HEAD);
        int enchantmentLevel = stack.getEnchantmentLevel(RegisterEnchants.Lit_Shadow_Scout.get());
        if (enchantmentLevel == 0) {
            return;
        }
        // The light check runs only when the level's f_46443_ flag is false.
        if (!event.getEntity().m_9236_().f_46443_) {
            int i = player.m_9236_().m_46803_(player.m_20097_());
            // Below light value 4 at the player's m_20097_ position, both effects are reapplied
            // for 4000 ticks on every tick, so they last while the player stays in the dark.
            if (i < 4) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 4000));//夜视
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 4000));//速度
            }
        }
    }

    //根据与伤害来源的距离调整伤害，并有概率造成额外伤害
    @SubscribeEvent
    public void Snipe(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            // The level comes from the stack held in the player's m_7655_ hand.
            ItemStack stack = player.m_21120_(player.m_7655_());
            int enchantmentLevel = stack.getEnchantmentLevel(RegisterEnchants.Snipe.get());
            if (enchantmentLevel == 0) {
                return;
            }
            Vec3 sourcePosition = event.getSource().m_7270_();

            if (sourcePosition != null) {
                double distance = sourcePosition.m_82554_(player.m_146892_());
                // 0 - level*8 is negative and a distance is not, so the first condition always
                // holds; this branch depends only on the 5% per level roll, and the other two run
                // only when the roll fails.
                if (distance > 0 - enchantmentLevel * 8 && Math.random() < 0.05 * enchantmentLevel) {
                    player.m_5661_(Component.m_237113_("§o§4§lGOT YOU ~"), true);
                    // Adds a fifth of the victim's m_21233_ value to 1.2× the damage: with 20 and
                    // 10 damage, 4 + 12 = 16.
                    event.setAmount((float) (event.getEntity().m_21233_() / 5f + event.getAmount() * 1.2));
                } else if (distance > 8 * enchantmentLevel) {
                    event.setAmount((float) (event.getAmount() * (1.0 + distance * 0.005 * enchantmentLevel)));
                } else {
                    // Within that range damage shrinks by 0.2% per unit per level: at level 2 and
                    // a distance of 10, 1 − 0.04 = 0.96×.
                    event.setAmount((float) (event.getAmount() * (1.0 - distance * 0.002 * enchantmentLevel)));
                }
            }
        }
    }

    //当护甲低于0.5*附魔等级时，特定概率增加伤害
    @SubscribeEvent
    public void Obsidian_Archery(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            ItemStack stack = player.m_21120_(player.m_7655_());
            int enchantmentLevel = stack.getEnchantmentLevel(RegisterEnchants.Obsidian_Archery.get());
            if (enchantmentLevel == 0) {
                return;
            }
            double armor = event.getEntity().m_21230_();
            // At level 2 the target's m_21230_ value must be below 1.0 and a 20% roll must
            // succeed; damage then becomes 2.2×.
            if (armor < 0.5 * enchantmentLevel && Math.random() < 0.1 * enchantmentLevel) {
                event.setAmount((float) (event.getAmount() * (2 + 0.1 * enchantmentLevel)));
            }
        }
    }

}
