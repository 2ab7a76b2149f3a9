/*
 * Hands out items in response to two kinds of events. Earning an advancement whose id contains one
 * of two substrings gives the matching reward, unless the player already holds one, and shows a
 * message. If the inventory is full, the reward is dropped at the player instead. On death, a
 * zombie killed directly by a server player wearing the ORIGINAL_WAR curio under four effects may
 * yield a recipe item. A skeleton killed by a falling chipped or damaged anvil may spawn a chip
 * item.
 */
package com.britenia.maxims_core.event;

import com.britenia.maxims_core.handler.CuriosHandler;
import com.britenia.maxims_core.registry.ModItems;

import java.util.Objects;

import net.minecraft.advancements.AdvancementHolder;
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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

@EventBusSubscriber(modid = "maxims_core")
public class ItemEvent {
    /**
     * Action-bar messages for each reward, built once as static translatable components and reused
     * on every grant.
     */
    public static final MutableComponent original_war = Component.translatable("original_war.des1");
    public static final MutableComponent wisdamn_crystal = Component.translatable("wisdamn_crystal.des1");

    @SubscribeEvent
    public static void GetItem(AdvancementEvent.AdvancementEarnEvent event) {
        Player player = event.getEntity();
        AdvancementHolder advancement = event.getAdvancement();
        // Matching is by substring of the full advancement id, so any id containing the text
        // qualifies. The inventory check only prevents a second copy while one is still held.
        if (advancement.id().toString().contains("kill_a_mob")
                && !player.getInventory().contains(new ItemStack(ModItems.ORIGINAL_WAR.get()))) {
            ItemStack reward = new ItemStack(ModItems.ORIGINAL_WAR.get());
            // When addItem returns false the stack did not fit, so it is dropped instead; the
            // message shows either way.
            if (!player.addItem(reward)) player.drop(reward, false);
            player.displayClientMessage(original_war, true);
        }
        if (advancement.id().toString().contains("enchant_item")
                && !player.getInventory().contains(new ItemStack(ModItems.WISDAMN_CRYSTAL.get()))) {
            ItemStack reward = new ItemStack(ModItems.WISDAMN_CRYSTAL.get());
            if (!player.addItem(reward)) player.drop(reward, false);
            player.displayClientMessage(wisdamn_crystal, true);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        //原罪生成融骨液配方
        if (event.getEntity() instanceof Zombie zombie
                && event.getSource().getDirectEntity() instanceof ServerPlayer player
                && CuriosHandler.hasCurio(player, ModItems.ORIGINAL_WAR.get())
                && zombie.hasEffect(MobEffects.DIG_SLOWDOWN)//挖掘疲劳
                && zombie.hasEffect(MobEffects.HUNGER)//饥饿
                && zombie.hasEffect(MobEffects.WITHER)//凋零
                && zombie.hasEffect(MobEffects.MOVEMENT_SLOWDOWN))//缓慢
        {
            // The chance is the sum of the four amplifiers as a percentage: amplifiers 1, 0, 2 and
            // 1 give a 4% roll, and all four at 0 give none. requireNonNull holds because each
            // effect was checked present above.
            double chance = 0;
            chance += Objects.requireNonNull(zombie.getEffect(MobEffects.DIG_SLOWDOWN)).getAmplifier();//挖掘疲劳
            chance += Objects.requireNonNull(zombie.getEffect(MobEffects.HUNGER)).getAmplifier();//饥饿
            chance += Objects.requireNonNull(zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN)).getAmplifier();//缓慢
            chance += Objects.requireNonNull(zombie.getEffect(MobEffects.WITHER)).getAmplifier();//凋零
            if (Math.random() < chance * 0.01) {
                ItemStack recipe = new ItemStack(ModItems.INFUSED_MEAT_RECIPE.get());
                if (!player.addItem(recipe)) player.drop(recipe, false);
            }
        }
        //骨铁屑研磨配方
        if (!(event.getEntity() instanceof Skeleton skeleton)
                || !(event.getSource().getDirectEntity() instanceof FallingBlockEntity fallingBlockEntity)
                || (fallingBlockEntity.getBlockState().getBlock() != Blocks.CHIPPED_ANVIL && fallingBlockEntity.getBlockState().getBlock() != Blocks.DAMAGED_ANVIL)) return;

        // This is reached only for a skeleton whose direct killer is a falling chipped or damaged
        // anvil; other deaths returned above.
        ItemEntity ironBoneChipEntity = new ItemEntity(
                event.getEntity().level(),
                event.getSource().getSourcePosition().x,
                event.getSource().getSourcePosition().y,
                event.getSource().getSourcePosition().z,
                new ItemStack(ModItems.IRON_BONE_CHIP_GRINDING.get())
        );
        // The item entity is built at the damage source position before the 50% roll and is added
        // to the world only when the roll succeeds.
        if (Math.random() < 0.5) {
            event.getEntity().level().addFreshEntity(ironBoneChipEntity);
        }
    }
}
