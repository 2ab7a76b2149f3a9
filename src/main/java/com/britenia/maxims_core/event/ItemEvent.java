package com.britenia.maxims_core.event;

import com.britenia.maxims_core.handler.CuriosTool;
import com.britenia.maxims_core.item.ModItems;

import java.util.Objects;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maxims_core")
public class ItemEvent {
    public static final MutableComponent original_war = Component.m_237115_("original_war.des1");
    public static final MutableComponent wisdamn_crystal = Component.m_237115_("wisdamn_crystal.des1");

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        //千条谚语给予
        ItemStack scroll = new ItemStack(ModItems.thousand_proverbs.get());
        if (!event.getEntity().m_150109_().m_36063_(scroll)
                && !CuriosTool.hasCurio(event.getEntity(), ModItems.thousand_proverbs.get())
        ) {
            event.getEntity().m_150109_().m_36054_(scroll);
        }
    }

    @SubscribeEvent
    public static void GetItem(AdvancementEvent event) {
        Player player = event.getEntity();
        Advancement advancement = event.getAdvancement();
        if (advancement.m_138327_().toString().contains("kill_a_mob")
                && !player.m_150109_().m_36063_(new ItemStack(ModItems.original_war.get()))) {
            player.m_36356_(new ItemStack(ModItems.original_war.get()));
            player.m_5661_(original_war, true);
        }
        if (advancement.m_138327_().toString().contains("enchant_item")
                && !player.m_150109_().m_36063_(new ItemStack(ModItems.wisdamn_crystal.get()))) {
            player.m_36356_(new ItemStack(ModItems.wisdamn_crystal.get()));
            player.m_5661_(wisdamn_crystal, true);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        //原罪生成融骨液配方
        if (event.getEntity() instanceof Zombie zombie
                && event.getSource().m_7640_() instanceof ServerPlayer player
                && CuriosTool.hasCurio(player, ModItems.original_war.get())
                && (zombie).m_21023_(MobEffects.f_19599_)//挖掘疲劳
                && (zombie).m_21023_(MobEffects.f_19612_)//饥饿
                && (zombie).m_21023_(MobEffects.f_19615_)//凋零
                && (zombie).m_21023_(MobEffects.f_19597_))//缓慢
        {
            double chance = 0;
            chance += Objects.requireNonNull(zombie.m_21124_(MobEffects.f_19599_)).m_19564_();//挖掘疲劳
            chance += Objects.requireNonNull(zombie.m_21124_(MobEffects.f_19612_)).m_19564_();//饥饿
            chance += Objects.requireNonNull(zombie.m_21124_(MobEffects.f_19597_)).m_19564_();//缓慢
            chance += Objects.requireNonNull(zombie.m_21124_(MobEffects.f_19615_)).m_19564_();//凋零
            if (Math.random() < chance * 0.01) {
                player.m_36356_(new ItemStack(ModItems.Infused_Meat_Recipe.get()));
            }
        }
        //骨铁屑研磨配方
        if (!(event.getEntity() instanceof Skeleton skeleton)
                || !(event.getSource().m_7640_() instanceof FallingBlockEntity fallingBlockEntity)
                || ((fallingBlockEntity).m_31980_().m_60734_() != Blocks.f_50323_ && (fallingBlockEntity).m_31980_().m_60734_() != Blocks.f_50324_)) return;

        ItemEntity ironBoneChipEntity = new ItemEntity(
                event.getEntity().m_9236_(),
                event.getSource().m_7270_().f_82479_,
                event.getSource().m_7270_().f_82480_,
                event.getSource().m_7270_().f_82481_,
                new ItemStack(ModItems.Iron_Bone_Chip_Grinding.get())
        );
        if (Math.random() < 0.5) {
            event.getEntity().m_9236_().m_7967_(ironBoneChipEntity);
        }
    }
}
