/*
 * Event handlers that guard living entities against NaN values, cap the damage a server player
 * takes according to world difficulty and worn curios, and limit how many mobs a spawner may
 * produce. The spawner limit spans three handlers: the capability handlers give each spawner block
 * entity and minecart spawner a Provider under the maxims_core.Limit key, and onCheckSpawn later
 * reads that capability through maxims_core.INSTANCE to count spawns and cancel them. The NaN
 * handlers share one pattern and return early when m_9236_().f_46443_ is true.
 */
package com.britenia.maxims_core.event;

import com.britenia.maxims_core.Config;
import com.britenia.maxims_core.handler.CuriosTool;
import com.britenia.maxims_core.item.ModItems;
import com.britenia.maxims_core.maxims_core;
import com.britenia.maxims_core.util.Provider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.vehicle.MinecartSpawner;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Optimize {

    @SubscribeEvent
    public static void livingDeath(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity.m_9236_().f_46443_) return;
        // A NaN from m_21223_() is replaced by passing 0 to m_21153_. NaN fails every numeric
        // comparison, so the same check is repeated on death, on each tick and on each hurt event.
        if (Float.isNaN(livingEntity.m_21223_())) {
            livingEntity.m_21153_(0);
        }
    }

    @SubscribeEvent
    public static void livingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity.m_9236_().f_46443_) return;
        if (Float.isNaN(livingEntity.m_21223_())) {
            livingEntity.m_21153_(0);
        }
    }

    @SubscribeEvent
    public static void livingHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity.m_9236_().f_46443_) return;

        if (Float.isNaN(livingEntity.m_21223_())) {
            livingEntity.m_21153_(0);
        }
        // A NaN damage amount cancels the whole hurt event instead of being applied. The entity's
        // own NaN check above runs first either way.
        if (Float.isNaN(event.getAmount())) {
            event.setCanceled(true);
        }
    }

    /**
     * LOWEST priority makes this run after higher-priority handlers have changed the amount, so
     * the cap applies to the final figure.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Difficulty difficulty = player.m_9236_().m_46791_();
            float maxHealth = player.m_21233_();
            // This is the fraction of the value from m_21233_() that one hit may deal. Any other
            // difficulty falls to Float.MAX_VALUE, which overflows to Infinity or a huge value
            // when multiplied, so damage is in effect not capped there.
            float maxDamagePercentage = switch (difficulty) {
                case EASY -> 0.3F;
                case NORMAL -> 0.6F;
                case HARD -> 0.9F;
                default -> Float.MAX_VALUE;
            };

            float Correct_maxDamagePercentage = maxDamagePercentage;
            // Division comes before the addition. With both curios on NORMAL the fraction is 0.6 /
            // 3 + 0.1 = 0.3, so with maxHealth 20 a hit of 15 is cut to 6.
            if (CuriosTool.hasCurio(player, ModItems.radiant_blaze_torch.get())) {
                Correct_maxDamagePercentage /= 3;
            }
            if (CuriosTool.hasCurio(player, ModItems.ethereal_shadowflame_torch.get())) {
                Correct_maxDamagePercentage += 0.1F;
            }

            float maxAllowedDamage = maxHealth * Correct_maxDamagePercentage;
            float damageAmount = event.getAmount();

            // This only lowers the amount; smaller hits pass unchanged.
            if (damageAmount > maxAllowedDamage) {
                event.setAmount(maxAllowedDamage);
            }
        }
    }


    // Puts out the flames of burning entities that have fire resistance
    @SubscribeEvent
    public void Flame_Optimaze(LivingEvent.LivingTickEvent event) {
        if (!event.getEntity().m_9236_().f_46443_ && event.getEntity().m_6060_() && event.getEntity().m_21023_(MobEffects.f_19607_)) {
            event.getEntity().m_252836_();

        }
    }


    /**
     * A fresh Provider is attached per minecart spawner, so each gets its own instance and its own
     * count.
     */
    @SubscribeEvent
    public static void onAttachCapEntity(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof MinecartSpawner) {
            event.addCapability(maxims_core.Limit, new Provider());
        }
    }
    @SubscribeEvent
    public static void onAttachCapTE(AttachCapabilitiesEvent<BlockEntity> event){
        if(event.getObject() instanceof SpawnerBlockEntity){
            event.addCapability(maxims_core.Limit, new Provider());
        }
    }

    @SubscribeEvent
    public static void onCheckSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Only spawns of type SPAWNER are counted, and only when m_5776_() is false. Natural and
        // other spawns pass untouched.
        if (!event.getLevel().m_5776_() && event.getSpawnType() == MobSpawnType.SPAWNER) {
            BaseSpawner spawner = event.getSpawner();
            if (spawner == null) return;
            // The block entity is tried first, then the minecart. The count rises only for spawns
            // that are let through. With a limit of 3, the first three spawns take the count from
            // 0 to 3 and every later one is cancelled. Without the capability, ifPresent skips the
            // body and the spawn goes ahead.
            if (spawner.getSpawnerBlockEntity() instanceof SpawnerBlockEntity spawnerBlockEntity) {
                spawnerBlockEntity.getCapability(maxims_core.INSTANCE).ifPresent(cap -> {
                    if (cap.getSpawned() >= Config.Generate_Limits_N.get()) {
                        event.setSpawnCancelled(true);
                    } else {
                        cap.increaseSpawned();
                    }
                });
            } else if (spawner.getSpawnerEntity() instanceof MinecartSpawner minecartSpawner) {
                minecartSpawner.getCapability(maxims_core.INSTANCE).ifPresent(cap -> {
                    if (cap.getSpawned() >= Config.Generate_Limits_N.get()) {
                        event.setSpawnCancelled(true);
                    } else {
                        cap.increaseSpawned();
                    }
                });
            }
        }
    }
}
