/*
 * On the server, before damage is applied, gives attacks a level-based chance to boost the hit,
 * provided the attacker's main-hand item is damageable. That item pays for the boost with
 * durability. The level comes from the Crushing Power enchantment on the attacker's equipment. A
 * successful roll scales the pending damage, wears the held item by a share of its maximum
 * durability and plays an anvil sound.
 */
package com.britenia.maxims_core.enchantment;

import com.britenia.maxims_core.registry.ModEnchantments;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class CrushingPowerHandler {
        //攻擊時有機率使本次傷害增加，同時會損耗自己手上的武器
    @SubscribeEvent
    public void onLivingDamagePre(LivingDamageEvent.Pre event) {
        // The causing entity is used, so the attacker's main hand is checked even when the hit
        // arrives through a projectile.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;

         if (attacker.level().isClientSide) return;

         ItemStack heldItem = attacker.getMainHandItem(); 
        // Only a damageable held item qualifies
        if (heldItem.isEmpty() || !heldItem.isDamageableItem()) return; 

        // The level getting logic region
         int level = 0;
        if (attacker.level() instanceof ServerLevel serverLevel) { 
            var enchantmentRegistry = serverLevel.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT); 
            var enchantmentHolder = enchantmentRegistry.get(ModEnchantments.Crushing_Power).orElse(null); 
            if (enchantmentHolder != null) {
                level = EnchantmentHelper.getEnchantmentLevel(enchantmentHolder, attacker); 
            }
        }

        if (level <= 0) return;
        // Four percent per level: level 3 gives a 12% chance.
        float chance = level * 0.04f; 

        if (attacker.getRandom().nextFloat() < chance) {
            int maxDamage = heldItem.getMaxDamage(); 
            // Wear is 5% of maximum durability per level, truncated: a 250-durability item at
            // level 3 loses 37 (37.5 truncated).
            int damageToTake = (int) (maxDamage * (level * 0.05f)); 
            
             // Small items or low levels can truncate to 0, so a successful roll always takes at
             // least 1 point of wear.
             if (damageToTake < 1) damageToTake = 1; 

             float currentDamage = event.getNewDamage(); 
            // Level 3 gives 2.8×, so 5 pending damage becomes 14.
            float multiplier = 1.0f + (level * 0.6f); 
            float finalDamage = currentDamage * multiplier; 
            event.setNewDamage(finalDamage); 

             
            if (attacker instanceof ServerPlayer player) {
                // The damage is already set before wear is applied, so the boost still counts even
                // if this breaks the item.
                heldItem.hurtAndBreak(damageToTake, player, EquipmentSlot.MAINHAND); 
            } else {
                // Fallback for other LivingEntities
                heldItem.hurtAndBreak(damageToTake, attacker, EquipmentSlot.MAINHAND); 
            }

            // A null player means no nearby player is left out of hearing the sound, the attacker
            // included.
            attacker.level().playSound(null, attacker.blockPosition(), net.minecraft.sounds.SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.5f, 1.0f); 
        }
    }
}
